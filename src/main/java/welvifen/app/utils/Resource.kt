/*
 * Sealed state of a load: idle, loading, failed with an exception, or succeeded with data.
 */
package welvifen.app.utils

sealed class Resource<T>(
    val data:T? = null,
    val e: Exception? = null
) {
    class Nothing<T> : Resource<T>()
    class Loading<T> : Resource<T>()
    class Error<T>(e: Exception) : Resource<T>(e = e)
    class Success<T>(data: T) : Resource<T>(data = data)
}

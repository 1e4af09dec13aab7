/*
 * Loading outcome: loaded, failed to load, or a Result carrying its value.
 */
package welvifen.app.ui.main

sealed class LoadingState<T> {
    class Loaded<T> : LoadingState<T>()
    class FailedToLoad<T> : LoadingState<T>()
    class Result<T>(val result: T) : LoadingState<T>()
}

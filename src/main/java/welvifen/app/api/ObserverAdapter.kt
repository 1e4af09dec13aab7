/*
 * Wraps a Kotlin lambda as a LiveData Observer that forwards each value to it.
 */
package welvifen.app.api

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (output: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Exposing the lambda through FunctionAdapter lets equals and hashCode go by the wrapped
     * function, so two wrappers around one lambda are equal and hash alike.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Any observer wrapping the same function counts as equal
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false;
    }

    override fun hashCode(): Int {
        return function.hashCode();
    }


}

/*
 * Reports the end of the grid once it cannot scroll forward any further.
 */
package welvifen.app.ui.main.watch

import androidx.compose.foundation.lazy.grid.LazyGridState

class EndOfListCheck(private val listState: LazyGridState) : Function0<Boolean> {
    override fun invoke(): Boolean = !listState.canScrollForward
}

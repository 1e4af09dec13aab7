/*
 * Span function that makes every item it is applied to span two grid columns, whatever the scope.
 */
package welvifen.app.ui.main.watch

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private object FullRowSpan : Function1<LazyGridItemSpanScope, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(2)
}

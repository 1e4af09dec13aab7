package welvifen.app.ui.main.watch

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Makes the grid item span both columns
object FullWidthSpanAlt : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // Fixed at 2 and ignores scope, so it fills the row only in a two-column grid.
        return GridItemSpan(2)
    }
}

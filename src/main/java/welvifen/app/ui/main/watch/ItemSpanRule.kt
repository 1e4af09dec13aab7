/*
 * Decides how many grid columns an item spans: reel items take one and every other item type takes
 * two, while the scope and index arguments are ignored.
 */
package welvifen.app.ui.main.watch

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import welvifen.app.models.ReelItem
import welvifen.app.models.pagecontent.PageContentItem

object ItemSpanRule : Function3<LazyGridItemSpanScope, Int, PageContentItem, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
        item: PageContentItem
    ): GridItemSpan = GridItemSpan(if (item is ReelItem) 1 else 2)
}

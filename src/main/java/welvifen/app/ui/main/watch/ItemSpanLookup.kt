/*
 * Turns a span function that also needs the item into the scope-and-index form a lazy grid span
 * callback takes, fetching the item from the captured list by index; an index past the list
 * throws.
 */
package welvifen.app.ui.main.watch

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import welvifen.app.models.pagecontent.PageContentItem

private class ItemSpanLookup(
    private val span: (LazyGridItemSpanScope, Int, PageContentItem) -> GridItemSpan,
    private val items: List<PageContentItem>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan = span(scope, index, items[index])
}

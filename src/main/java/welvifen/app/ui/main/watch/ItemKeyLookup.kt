/*
 * Turns a key function of index and item into an index-only lookup over a fixed list.
 */
package welvifen.app.ui.main.watch

import welvifen.app.models.pagecontent.PageContentItem

private class ItemKeyLookup(
    private val key: (Int, PageContentItem) -> Any,
    private val items: List<PageContentItem>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}

/*
 * Gives a null key for every index, though an out-of-range index still throws on the list read.
 */
package welvifen.app.ui.main.watch

import welvifen.app.models.pagecontent.PageContentItem

private class NullKeyLookup(private val items: List<PageContentItem>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

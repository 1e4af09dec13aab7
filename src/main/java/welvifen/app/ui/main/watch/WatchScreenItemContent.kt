/*
 * Renders one grid cell by choosing a fragment composable from the type of the item at the given
 * index. Meme sliders, reels and the two ad types each get their own view, and the ad views also
 * receive the cell index and the view model; any other item type renders nothing.
 */
package welvifen.app.ui.main.watch

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import welvifen.app.models.ReelItem
import welvifen.app.models.pagecontent.MemeSliderData
import welvifen.app.models.pagecontent.PageContentItem
import welvifen.app.models.pagecontent.RingierAdData
import welvifen.app.models.pagecontent.TeadsAdData

class WatchScreenItemContent(
    private val items: List<PageContentItem>,
    private val fragment: WatchFragment,
    private val viewModel: WatchViewModel,
    private val pageContent: State<List<PageContentItem>>,
    private val page: State<Int>
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        when (val item = items[index]) {
            is MemeSliderData -> fragment.MemeSlider(item)
            is ReelItem -> {
                // The reel's position counts only reel items in the current page content and
                // matches them by id; with content [reel a, ad, reel b], reel b gets 1, and an id
                // not found gives -1.
                val reelIndex = pageContent.value.filterIsInstance<ReelItem>()
                    .indexOfFirst { it.id == item.id }
                fragment.ReelPreview(
                    item,
                    reelIndex,
                    pageContent.value.filterIsInstance<ReelItem>(),
                    page.value
                )
            }
            is RingierAdData -> fragment.RingierAdView(item, index, viewModel)
            is TeadsAdData -> fragment.TeadsAdView(item, index, viewModel)
            else -> Unit
        }
    }
}

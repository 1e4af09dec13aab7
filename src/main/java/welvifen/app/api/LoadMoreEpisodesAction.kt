package welvifen.app.api

import android.view.View
import kotlin.jvm.internal.Ref
import welvifen.app.databinding.TitleWithRecyclerBinding
import welvifen.app.models.EnergyMediaItem
import welvifen.app.ui.widgets.ListItemMediaAdapter

class LoadMoreEpisodesAction(
    private val amount: Ref.IntRef,
    private val episodes: Ref.ObjectRef<List<EnergyMediaItem>>,
    private val adapter: ListItemMediaAdapter,
    private val titleWithRecycler: TitleWithRecyclerBinding,
) : (Int?) -> Unit {
    override fun invoke(mediaItemId: Int?) {
        // mediaItemId is ignored; amount is reset to 5 on every call.
        amount.element = 5
        // Reverses the shared list in place, so repeated calls flip the order back and forth:
        // [a,b,c] becomes [c,b,a], then [a,b,c].
        episodes.element = episodes.element.reversed()
        adapter.mediaItems = episodes.element.take(amount.element).toMutableList()
        // Hide the button once five items cover the whole list.
        if (amount.element >= episodes.element.size) {
            titleWithRecycler.loadMoreButton.visibility = View.GONE
        } else {
            titleWithRecycler.loadMoreButton.visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
    }
}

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
        // mediaItemId is ignored; amount grows by 5 on every call.
        amount.element += 5
        adapter.mediaItems = episodes.element.take(amount.element).toMutableList()
        // Hide the button once the shown items cover the whole list.
        if (amount.element >= episodes.element.size) {
            titleWithRecycler.loadMoreButton.visibility = View.GONE
        } else {
            titleWithRecycler.loadMoreButton.visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
    }
}

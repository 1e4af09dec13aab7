/*
 * Grid item that renders the fragment's WatchFilter bound to the view model, reading the tag State
 * during composition so a new tag list redraws the filter.
 */
package welvifen.app.ui.main.watch

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import welvifen.app.models.Tag

class FilterTagsItem(
    private val fragment: WatchFragment,
    private val viewModel: WatchViewModel,
    private val availableFilterTags: State<List<Tag>>
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        fragment.WatchFilter(
            tags = availableFilterTags.value
                .mapNotNull { tag ->
                    tag.title?.let {
                        tag
                    }
                }
                .distinct(),
            model = viewModel
        )
    }
}

/*
 * Click callback that makes this tag the active filter, keyed by its contentful_entity_id.
 */
package welvifen.app.ui.main.watch

import welvifen.app.models.Tag

class SelectFilterAction(
    private val viewModel: WatchViewModel,
    private val tag: Tag
) : () -> Unit {
    override fun invoke() {
        viewModel.setActiveFilter(tag.contentful_entity_id)
    }
}

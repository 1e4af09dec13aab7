/*
 * Click callback that clears the view model's active filter by setting it to null.
 */
package welvifen.app.ui.main.watch

class ClearFilterAction(
    private val viewModel: WatchViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setActiveFilter(null)
    }
}

/*
 * Asks the view model for the next page only while the end-of-list state is true.
 */
package welvifen.app.ui.main.watch

import androidx.compose.runtime.State

suspend fun loadMoreAtEnd(viewModel: WatchViewModel, endOfListReached: State<Boolean>) {
    if (endOfListReached.value) {
        viewModel.loadNextPage()
    }
}

package welvifen.app.ui.main.reel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import welvifen.app.models.ReelItem
import welvifen.app.repository.RestRepository

/**
 * Pages of reels appended to the pager while the user reaches its end.
 */
@HiltViewModel
class ReelViewModel @Inject constructor(private val restRepository: RestRepository) : ViewModel() {

    /**
     * Each value is one newly loaded page, which ReelFragment appends to the pager.
     */
    val newReels = MutableLiveData<List<ReelItem>>()

    private var nextPage: Int? = null
    private var isLoading = false

    /**
     * The first call loads initialPage (the page the watch grid would load next), each later call
     * the page after the last one loaded. A failed page is asked for again on the next call.
     */
    fun loadNextPage(initialPage: Int?) {
        val page = nextPage ?: initialPage ?: return
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            restRepository.loadReelsByPage(page, null).data?.let {
                nextPage = page + 1
                newReels.value = it
            }
            isLoading = false
        }
    }
}

package welvifen.app.ui.main.connect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import welvifen.app.EnergyApp
import welvifen.app.ui.Utils

/**
 * The mail endpoint of the feedback sheet. The body is written by FeedbackTypeAdapter, which the
 * Retrofit Gson has registered for Feedback.
 */
interface FeedbackService {
    @POST(EnergyApp.ENERGY_API_FEEDBACK)
    suspend fun sendFeedback(@Body feedback: Feedback): List<FeedBackResponse>
}

@HiltViewModel
class FeedbackViewModel @Inject constructor(private val httpClient: Retrofit) : ViewModel() {

    /**
     * Closes the sheet once the mail is sent; on failure the connection error dialog offers to send
     * it again.
     */
    fun sendFeedback(popup: FeedbackPopup, feedback: Feedback) {
        viewModelScope.launch {
            try {
                httpClient.create(FeedbackService::class.java).sendFeedback(feedback)
                popup.dismiss()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                println(e)
                Utils.showInternetError(popup) { sendFeedback(popup, feedback) }
            }
        }
    }
}

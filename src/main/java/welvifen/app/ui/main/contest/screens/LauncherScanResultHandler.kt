/*
 * Handles a scanned code string by first logging a Firebase Analytics select-content event tagged
 * "Raffle" and "QR_Scan", then passing the raw string and the context to the view model's friend
 * scan handling.
 */
package welvifen.app.ui.main.contest.screens

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import welvifen.app.ui.main.contest.ContestViewModel

class LauncherScanResultHandler(private val context: Context, private val contestViewModel: ContestViewModel) : (String) -> Unit {
    override fun invoke(result: String) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Raffle")
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "QR_Scan")
        // The event is logged on every call before the view model sees the string, whatever the
        // string contains.
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
        contestViewModel.scannedFromFriend(result, context)
    }
}

/*
 * Opens the account web page through an ACTION_VIEW intent when invoked; requireContext throws if
 * the fragment is detached.
 */
package welvifen.app.ui.main.watch

import android.content.Intent
import android.net.Uri

class AccountLinkAction(
    private val fragment: WatchFragment
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.station.example/account")
        )
        fragment.requireContext().startActivity(intent)
    }
}

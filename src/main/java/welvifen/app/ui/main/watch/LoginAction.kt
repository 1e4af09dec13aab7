/*
 * Click callback that hands off to the fragment's tryToLogin.
 */
package welvifen.app.ui.main.watch

class LoginAction(
    private val fragment: WatchFragment
) : () -> Unit {
    override fun invoke() {
        fragment.tryToLogin()
    }
}

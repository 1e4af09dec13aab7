/*
 * Click callback that shows a new ConnectFragment on the activity's supportFragmentManager under
 * the "ConnectFragment" tag; requireActivity throws if the fragment is detached.
 */
package welvifen.app.ui.main.watch

import welvifen.app.ui.main.connect.ConnectFragment

class ConnectAction(
    private val fragment: WatchFragment
) : () -> Unit {
    override fun invoke() {
        val connectFragment = ConnectFragment()
        connectFragment.show(
            fragment.requireActivity().supportFragmentManager,
            "ConnectFragment"
        )
    }
}

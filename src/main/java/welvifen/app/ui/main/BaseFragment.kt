/*
 * Fragment base with an empty back-press hook that MainActivity calls on the top fragment.
 */
package welvifen.app.ui.main

import welvifen.app.ui.AdLoaderFragment

open class BaseFragment : AdLoaderFragment() {
    open fun onBackPressed() {

    }
}

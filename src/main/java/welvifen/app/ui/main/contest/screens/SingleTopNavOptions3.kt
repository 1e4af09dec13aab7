/*
 * Navigation options enabling launchSingleTop, so an on-top destination is not stacked twice.
 */
package welvifen.app.ui.main.contest.screens

import androidx.navigation.NavOptionsBuilder

object SingleTopNavOptions3 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(it: NavOptionsBuilder) {
        it.launchSingleTop = true
    }
}

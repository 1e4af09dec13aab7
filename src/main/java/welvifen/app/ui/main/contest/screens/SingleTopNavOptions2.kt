/*
 * Sets launchSingleTop, so navigating to the current top destination adds no duplicate entry.
 */
package welvifen.app.ui.main.contest.screens

import androidx.navigation.NavOptionsBuilder

object SingleTopNavOptions2 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(it: NavOptionsBuilder) {
        it.launchSingleTop = true
    }
}

/*
 * Navigation options that set launchSingleTop, so a destination already on top is reused.
 */
package welvifen.app.ui.main.contest.screens

import androidx.navigation.NavOptionsBuilder

object SingleTopNavOptions1 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(it: NavOptionsBuilder) {
        it.launchSingleTop = true
    }
}

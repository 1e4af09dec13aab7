/*
 * Checks three links of the Hilt wiring in one test: the running application is `EnergyApp`, the
 * splash activity uses Hilt's view-model factory, and the home fragment's injected `httpClient`
 * carries the API base URL.
 */
package welvifen.app.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import welvifen.app.AppStart
import welvifen.app.EnergyApp
import welvifen.app.HostRunner
import welvifen.app.StandIn
import welvifen.app.ui.SplashScreenActivity
import welvifen.app.ui.main.home.HomeFragment

/** The app's Hilt wiring: the application's component, the activities' view-model factory, a fragment's fields. */
@RunWith(HostRunner::class)
class HiltTest {
    @get:Rule val standIn = StandIn()

    /**
     * Depth-first walk that lists each fragment before its children. This finds a `HomeFragment`
     * nested under a host fragment.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun appSplashViewModelAndFragmentFieldsComeFromHilt() {
        assertTrue(AppStart.app is EnergyApp)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertTrue(splash.defaultViewModelProviderFactory is HiltViewModelFactory)

        // `single()` fails if there is no `HomeFragment` anywhere in the tree, or more than one.
        val home = fragments(AppStart.main().supportFragmentManager).filterIsInstance<HomeFragment>().single()
        // The comparison is on strings, so a trailing slash must match as well.
        assertEquals(EnergyApp.ENERGY_API_BASE_URL, home.httpClient.baseUrl().toString())
    }
}

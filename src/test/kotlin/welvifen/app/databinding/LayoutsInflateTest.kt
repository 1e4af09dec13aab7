/*
 * Checks that each listed layout inflates through its generated view binding, inside a real
 * activity under the app theme. Robolectric builds the activity without running its lifecycle. The
 * theme and the fragment factory are set before `setup()`, and Fresco is initialised. Then every
 * binding's `inflate` runs in turn against one shared `FrameLayout`. There is no assertion for a
 * view's type: a layout that fails to inflate or bind throws and fails the test. A layout whose
 * binding is left out of the list is never checked.
 */
package welvifen.app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import welvifen.app.R

/**
 * Every layout inflates under the app theme through its binding class, so each view the code binds exists
 * with the type its binding declares. The fragments that layouts name (nav host, player bar) are plain ones here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsInflateTest {
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // `buildActivity` only creates the controller. `get()` hands out the instance before
        // `onCreate`, so the theme and factory below are in place when creation runs.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        // This has to come before `setup()`. Views created during the activity's creation and in
        // the loop resolve their theme attributes against this theme.
        activity.setTheme(R.style.Theme_App)
        // The factory is swapped before `setup()` so that fragments named inside layouts are
        // created through it. Whatever class name arrives, the result is a bare `Fragment` with no
        // view, so none of those fragments' own code runs.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
        // Runs the activity through create, start, resume and becoming visible. Only after this is
        // the activity a working context for inflation.
        controller.setup()
        // Called before any layout is inflated, so that Fresco views inside the layouts can be
        // constructed.
        Fresco.initialize(activity)
        // One detached parent serves every layout. Each inflation with `attachToRoot = true` adds
        // another child to it, and the parent never joins the activity's window.
        val parent = FrameLayout(activity)
        // Each entry is a binding's three-argument `inflate`, typed to one shared function
        // signature so that a single loop can call all of them.
        val inflates = listOf<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding>(
            AccountItemBinding::inflate,
            ActivityMainBinding::inflate,
            ActivityOnboardingBinding::inflate,
            ActivitySplashScreenLoginBinding::inflate,
            BackButtonBinding::inflate,
            BackToolbarBinding::inflate,
            ChannelFavoritesFragmentBinding::inflate,
            ChannelFragmentBinding::inflate,
            ChannelHitfinderFragmentBinding::inflate,
            ChannelOverviewFragmentBinding::inflate,
            ChannelPlayerSliderTileBinding::inflate,
            ComponentLinkBinding::inflate,
            ComponentTeadsAdBinding::inflate,
            ConnectFragmentBinding::inflate,
            ConnectInformationFragmentBinding::inflate,
            ContentCarouselBinding::inflate,
            ContentGridVideoBinding::inflate,
            ContentRingierAdViewBinding::inflate,
            ContentSliderBinding::inflate,
            ContentTeaserBinding::inflate,
            CreatorChipBinding::inflate,
            DeviceSelectionPopupBinding::inflate,
            EmptyFragmentBinding::inflate,
            EventsFragmentBinding::inflate,
            FacebookPopupBinding::inflate,
            FeedbackPopupBinding::inflate,
            FragmentOnboardingPageBinding::inflate,
            HomeFragmentBinding::inflate,
            ListItem169Binding::inflate,
            ListItemButtonDarkBinding::inflate,
            ListItemCategoryBinding::inflate,
            ListItemChannelPlayoutBinding::inflate,
            ListItemEventBinding::inflate,
            ListItemFavoriteChannelBinding::inflate,
            ListItemMediaAudioSnippetBinding::inflate,
            ListItemMediaLiveBinding::inflate,
            ListItemMediaOverviewBinding::inflate,
            ListItemMediaPlayoutBinding::inflate,
            ListItemMediaPodcastBinding::inflate,
            ListItemModeratorBinding::inflate,
            ListItemModeratorLiveBinding::inflate,
            ListItemMoreButtonBinding::inflate,
            ListItemReelPreviewBinding::inflate,
            ListItemSquareBinding::inflate,
            LivePopupBinding::inflate,
            MainToolbarBinding::inflate,
            MemeFragmentBinding::inflate,
            MemeItemBinding::inflate,
            ModeratorsFragmentBinding::inflate,
            MultipleCreatorsPopupBinding::inflate,
            NoEventsItemBinding::inflate,
            OnAirFragmentBinding::inflate,
            PageFragmentBinding::inflate,
            PillToggleBinding::inflate,
            PlayerAdViewBinding::inflate,
            PlayerBarFragmentBinding::inflate,
            PodcastSliderTileBinding::inflate,
            PopupButtonBinding::inflate,
            PopupOptionsMenuBinding::inflate,
            ProfileFragmentBinding::inflate,
            ProfileHeaderBinding::inflate,
            ProfileStationTagBinding::inflate,
            ReelFragmentBinding::inflate,
            ReelPlayerControlsBinding::inflate,
            ReelVideoContainerBinding::inflate,
            SettingWithToggleItemBinding::inflate,
            SettingsFragmentBinding::inflate,
            ShareFavoriteBinding::inflate,
            SliderBinding::inflate,
            SocialButtonBinding::inflate,
            SpinnerItemBinding::inflate,
            StationPlayerBinding::inflate,
            StationSliderTileBinding::inflate,
            SwiperViewBinding::inflate,
            TextToggleBinding::inflate,
            TimerPopupBinding::inflate,
            TitleWithRecyclerBinding::inflate,
            TitleWithTextBinding::inflate
        )
        for (inflate in inflates) {
            // Passing `true` attaches the layout's root to `parent`. That root also gets its
            // layout params from `parent`, which is a `FrameLayout`.
            val binding = inflate(activity.layoutInflater, parent, true)
            // `assertSame` proves that the binding's `root` is the view that was actually added to
            // `parent`, and not `parent` itself.
            assertSame(parent, binding.root.parent)
        }
    }
}

/*
 * Supplies the three onboarding pages. Each page is a new OnboardingPageFragment whose arguments
 * Bundle holds resource ids, its position and a last-page flag, stored under the KEY_ constants
 * that the fragment reads back. Page 0 uses notification-permission text on API 33 and above and
 * general text below that, matching the permission step in OnboardingActivity. The fixed count of
 * 3 has to match both the cases in createFragment and the steps handled by
 * OnboardingActivity.nextPage.
 */
package welvifen.app.ui.onboarding

import android.os.Build
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import welvifen.app.R

class OnboardingPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * These keys are shared with OnboardingPageFragment. A key renamed here has to be renamed
     * there as well.
     */
    companion object {
        const val KEY_ICON = "icon"
        const val KEY_TITLE = "title"
        const val KEY_DESCRIPTION = "description"
        const val KEY_IMG = "bgImg"
        const val KEY_LAST_PAGE = "lastPage"
        const val KEY_POSITION = "position"
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = OnboardingPageFragment()
        // Builds a new Bundle on every call, because FragmentStateAdapter can recreate fragments
        // for positions it has already shown.
        val bundle: Bundle = when (position) {
            0 -> {
                // The API check matches the one in askForNotificationPermission, so the page text
                // agrees with what the continue button does.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    putInBundle(
                        R.drawable.ic_on_air,
                        R.string.onboarding_notification_title,
                        R.string.onboarding_notification_description,
                        R.drawable.onboarding_1,
                        position,
                        false
                    )
                }else{
                    putInBundle(
                        R.drawable.ic_on_air,
                        R.string.onboarding_stay_up_to_date_title,
                        R.string.onboarding_stay_up_to_date_description,
                        R.drawable.onboarding_1,
                        position,
                        false
                    )

                }
            }
            1 -> putInBundle(
                R.drawable.ic_multiple_creators_popup,
                R.string.onboarding_authenticate_title,
                R.string.onboarding_authenticate_description,
                R.drawable.onboarding_2,
                position,
                false
            )
            // Only this page passes true for lastPage.
            2 -> putInBundle(
                R.drawable.ic_favorite_filled,
                R.string.onboarding_cmp_title,
                R.string.onboarding_cmp_description,
                R.drawable.onboarding_3,
                position,
                true
            )
            else -> Bundle()
        }
        fragment.arguments = bundle
        return fragment
    }


    /**
     * Packs one page's icon, title, description, background image, position and last-page flag
     * under the shared keys.
     */
    private fun putInBundle(
        @DrawableRes drawable: Int,
        @StringRes title: Int,
        @StringRes description: Int,
        @DrawableRes drawableImg: Int,
        position: Int,
        lastPage: Boolean = false
    ): Bundle {
        val bundle = Bundle()
        bundle.putInt(KEY_ICON, drawable)
        bundle.putInt(KEY_TITLE, title)
        bundle.putInt(KEY_DESCRIPTION, description)
        bundle.putBoolean(KEY_LAST_PAGE, lastPage)
        bundle.putInt(KEY_IMG, drawableImg)
        // The fragment returns this position to nextPage when continue is pressed.
        bundle.putInt(KEY_POSITION, position)
        return bundle
    }

    /**
     * Fixed at 3 pages, one for each case in createFragment.
     */
    override fun getItemCount(): Int {
        return 3
    }
}

/*
 * Shows the moderators from the activity-scoped SharedViewModel as a wrapping, centred flexbox
 * list, with a toolbar whose back button pops the fragment. onCreateView inflates the binding,
 * shows the loading overlay, gives the slider an adapter built from the current moderators, sets
 * up the toolbar and layout manager, and then fades the overlay out through showContent.
 * showContent reads binding, so it must run only after binding is assigned.
 */
package welvifen.app.ui.main.onair.moderators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import welvifen.app.R
import welvifen.app.databinding.ModeratorsFragmentBinding
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.widgets.ListItemModeratorAdapter

@AndroidEntryPoint
class ModeratorsFragment : Hilt_ModeratorsFragment() {

    private lateinit var binding: ModeratorsFragmentBinding
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ModeratorsFragmentBinding.inflate(inflater, container, false)
        // The overlay starts out covering the list and is removed only visually, by the fade in
        // showContent.
        binding.loadingOverlay.visibility = View.VISIBLE

        // With ROW direction the items fill rows that wrap, and CENTER spreads each row's leftover
        // space evenly on both sides.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.CENTER

        // toTypedArray copies the list, so moderators added to the view model after this point do
        // not reach this adapter.
        binding.moderatorsSlider.setElements(
            ListItemModeratorAdapter(
                sharedViewModel.moderators.toTypedArray(),
                ListItemMargin(top = 5, end = 24, start = 5, resources = resources),
                this,
                sharedViewModel
            )
        )

        // set toolbar
        binding.toolbarContainer.textViewPageTitle.text = resources.getString(R.string.moderators)
        binding.toolbarContainer.imageViewBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.moderatorsSlider.setShadowVisibility(View.INVISIBLE)
        binding.moderatorsSlider.setLayoutManager(flexboxLayoutManager)

        showContent()
        return binding.root
    }

    /**
     * Fades the overlay from fully opaque to transparent over 200 ms, starting slowly and speeding
     * up.
     */
    private fun showContent() {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.interpolator = AccelerateInterpolator()
        animation.duration = 200

        // Without fillAfter the overlay, which stays VISIBLE, would jump back to opaque when the
        // animation ends and hide the list again.
        animation.fillAfter = true
        binding.loadingOverlay.startAnimation(animation)
    }
}

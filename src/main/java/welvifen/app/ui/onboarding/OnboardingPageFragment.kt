/*
 * Draws one onboarding page from the arguments Bundle built by OnboardingPageAdapter. It resolves
 * the icon, title, description and background image from the stored resource ids. Its continue
 * button reports the stored position back to the hosting OnboardingActivity. requireArguments
 * throws if the fragment has no arguments.
 */
package welvifen.app.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import welvifen.app.databinding.FragmentOnboardingPageBinding
import welvifen.app.ui.Utils

class OnboardingPageFragment : Fragment() {

    private lateinit var binding: FragmentOnboardingPageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view is not attached here because ViewPager2 attaches it itself.
        binding = FragmentOnboardingPageBinding.inflate(inflater, container, false)
        binding.imageViewIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                requireArguments().getInt(OnboardingPageAdapter.KEY_ICON)
            )
        )
        binding.textViewTitle.text =
            requireContext().getString(requireArguments().getInt(OnboardingPageAdapter.KEY_TITLE))
        binding.textViewDescription.text =
            requireContext().getString(requireArguments().getInt(OnboardingPageAdapter.KEY_DESCRIPTION))
        binding.onboardingBgImg.setImageDrawable(
            Utils.drawable(
                this@OnboardingPageFragment,
                requireArguments().getInt(OnboardingPageAdapter.KEY_IMG)
            )
        )
        binding.fabContinue.visibility = View.VISIBLE
        // The cast needs OnboardingActivity as the host, and it fails under any other activity.
        binding.fabContinue.setOnClickListener {
            (activity as OnboardingActivity).nextPage(requireArguments().getInt(OnboardingPageAdapter.KEY_POSITION))
        }


        return binding.root
    }

}

/*
 * Bottom sheet offering two actions for a moderator: listen to the moderator's station, or open
 * the moderator's profile. onCreateView fills in the name and image, then inflates one button
 * layout twice into the same wrapper, each with its own icon, text and click handler. The station
 * button finds the station's position in the activity-scoped stations list and asks MainActivity
 * to show a ChannelPlayer there. The profile button navigates from the fragment f, and
 * onCreateDialog opens the sheet fully expanded.
 */
package welvifen.app.ui.main.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import welvifen.app.R
import welvifen.app.databinding.LivePopupBinding
import welvifen.app.databinding.PopupButtonBinding
import welvifen.app.models.Moderator
import welvifen.app.models.Station
import welvifen.app.ui.Utils
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.players.ChannelPlayer

/**
 * The moderator, the station and f are kept only as constructor arguments, so the popup that the
 * system recreates has none of them.
 */
@AndroidEntryPoint
class LivePopup(
    private val moderator: Moderator? = null,
    private val station: Station? = null,
    private val f: Fragment? = null
) : Hilt_LivePopup() {

    companion object {
        const val TAG = "LivePopup"
    }

    /**
     * Scoped to the activity, so the stations list read on click is the one the activity shares.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    private lateinit var binding: LivePopupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The popup that the system recreates has lost its moderator, station and fragment, so it
        // closes.
        if (f == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LivePopupBinding.inflate(inflater, container, false)

        // After this assertion Kotlin treats moderator as non-null, which is why its later uses
        // carry no !!; the same holds for station below.
        binding.livePopupName.text = moderator!!.name
        binding.livePopupModeratorImage.setImageURI(moderator.image_url)

        // Inflated with attachToParent = true, so the button is already added to the wrapper
        PopupButtonBinding.inflate(layoutInflater, binding.livePopupButtonWrapper, true).apply {
            popupIcon.setImageURI(station!!.imageURL)
            popupButton.text = "${moderator.name} auf ${station.name} hören"

            root.setOnClickListener {
                val stations = sharedViewModel.stations
                // Matched by id, not by object: for ids [a, b, c] and station b the index is 1,
                // giving ChannelPlayer.newInstance(1, true). With no match the click does nothing
                // and the popup stays open.
                val index = stations.indexOfFirst { it.id == station.id }
                if (index != -1) {
                    parentFragmentManager.popBackStack()

                    val channelPlayer = ChannelPlayer.newInstance(index, true)
                    (requireActivity() as MainActivity).showPlayer(
                        channelPlayer,
                        "ChannelPlayer"
                    )
                    dismiss()
                }
            }
        }

        PopupButtonBinding.inflate(layoutInflater, binding.livePopupButtonWrapper, true).apply {
            popupIcon.setImageURI(moderator.image_url)
            popupButton.text = "Profilseite von ${moderator.name} besuchen"

            root.setOnClickListener {
                Utils.navigateToOnTop(f!!, ProfileFragment.newInstance(moderator.id))
                dismiss()
            }
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // For a BottomSheetDialogFragment this is a BottomSheetDialog, which the cast in the show
        // listener relies on.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        bottomSheetDialog.setOnShowListener { di ->
            val d = di as BottomSheetDialog

            // The sheet's container is looked up only once the dialog is shown, when its views
            // exist.
            val bottomSheetInternal = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // The sheet opens fully expanded, and with skipCollapsed a downward drag hides it
            // instead of stopping at its peek height.
            behaviour.skipCollapsed = true
        }

        return bottomSheetDialog
    }
}

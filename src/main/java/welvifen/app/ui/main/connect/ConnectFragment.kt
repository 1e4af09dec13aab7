/*
 * Builds the full-height Connect bottom sheet. It has a back button, one row per station from a
 * fixed list, and a strip of social-media icons. Each station row opens a
 * ConnectInformationFragment for that station. The Facebook icon opens a FacebookPopup listing
 * every station, and the other icons pass a fixed address to openUrl. The dialog from
 * onCreateDialog is reshaped only once it is shown, because its sheet view exists only then.
 */
package welvifen.app.ui.main.connect

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welvifen.app.R
import welvifen.app.databinding.ConnectFragmentBinding
import welvifen.app.databinding.ListItemButtonDarkBinding
import welvifen.app.models.ConnectInformation
import welvifen.app.ui.Utils

class ConnectFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Passed as the tag when the sheet is shown, so a FragmentManager can look the sheet up by
         * this name.
         */
        const val TAG = "ConnectFragment"
    }

    /**
     * Assigned at the start of onCreateView; reading it earlier throws, as for any unset lateinit
     * property.
     */
    private lateinit var binding: ConnectFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConnectFragmentBinding.inflate(inflater, container, false)

        // Back
        binding.fabConnectBack.root.setOnClickListener {
            dismiss()
        }

        // Station Contact / Information
        val infos = arrayOf(
            ConnectInformation("Example Radio A", "https://cdn.radio.example/covers/station_a.png", "+41 79 000 00 01", "0848 000 001", "+41 44 000 00 01", "https://www.facebook.com/example.radio.a/"),
            ConnectInformation("Example Radio B", "https://cdn.radio.example/covers/station_b.png", "+41 79 000 00 02", "0848 000 002", "+41 31 000 00 02", "https://www.facebook.com/example.radio.b/"),
            ConnectInformation("Example Radio C", "https://cdn.radio.example/covers/station_c.png", "+41 79 000 00 03", "0848 000 003", "+41 61 000 00 03", "https://www.facebook.com/example.radio.c/"),
            ConnectInformation("Example Radio D", "https://cdn.radio.example/covers/station_d.png", "+41 79 000 00 04", "0848 000 004", "+41 41 000 00 04", "https://www.facebook.com/example.radio.d"),
            ConnectInformation("Example Radio E", "https://cdn.radio.example/covers/station_e.png", "+41 79 000 00 05", "0848 000 005", "+41 61 000 00 03", "https://www.facebook.com/example.radio.e/")
            )

        // The station list lives only in the array above. Its entries feed the rows built here and
        // are also passed on to ConnectInformationFragment and FacebookPopup, so changing a
        // station means changing its entry.
        for (info: ConnectInformation in infos) {
            // attachToRoot is true, so each row is appended to stationInformationList as it is
            // inflated, and the rows appear in array order.
            val listItem = ListItemButtonDarkBinding.inflate(layoutInflater, binding.stationInformationList, true)
            listItem.listItemButtonDarkTitle.text = info.name
            listItem.listItemButtonDarkImage.setImageURI(info.imageUrl)
            listItem.listItemDarkButton.setOnClickListener {
                // Shown on the activity's FragmentManager rather than a child manager, so the
                // station sheet opens on top while this sheet stays open beneath it. The lambda
                // captures this iteration's info, so each row opens its own station.
                ConnectInformationFragment(info).show(
                    requireActivity().supportFragmentManager,
                    ConnectInformationFragment.TAG
                )
            }
        }


        // Social Media
        binding.socialLinkedIn.socialIconImage.setImageDrawable(
            Utils.drawable(
                this,
                R.drawable.ic_linkedin
            )
        )
        binding.socialFacebook.socialIconImage.setImageDrawable(
            Utils.drawable(
                this,
                R.drawable.ic_facebook
            )
        )
        binding.socialInsta.socialIconImage.setImageDrawable(
            Utils.drawable(
                this,
                R.drawable.ic_instagram
            )
        )
        binding.socialTiktok.socialIconImage.setImageDrawable(
            Utils.drawable(
                this,
                R.drawable.ic_tiktok
            )
        )
        binding.socialYoutube.socialIconImage.setImageDrawable(
            Utils.drawable(
                this,
                R.drawable.ic_youtube
            )
        )

        binding.socialInsta.root.setOnClickListener {
            openUrl("https://www.instagram.com/example_radio/")
        }
        binding.socialTiktok.root.setOnClickListener{
            openUrl("https://www.tiktok.com/@example_radio?")
        }
        binding.socialYoutube.root.setOnClickListener{
            openUrl("https://www.youtube.com/c/ExampleRadio")
        }
        binding.socialLinkedIn.root.setOnClickListener{
            openUrl("https://ch.linkedin.com/company/example-radio")
        }

        // Button for Facebook
        binding.socialFacebook.root.setOnClickListener {
            // Facebook has one page per station, so this opens a picker built from the same infos
            // array as the station rows instead of a single URL.
            FacebookPopup(infos).show(
                requireActivity().supportFragmentManager,
                FacebookPopup.TAG
            )
        }

        return binding.root
    }

    private fun openUrl(url:String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // ACTION_VIEW leaves it to Android's intent resolution to pick an app that can show the
        // URL.
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    // Shows the sheet full height, expanded and not draggable
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's container view exists only once the dialog is shown, so the behaviour is set
        // up in the show listener. If no view with design_bottom_sheet is found, the !! throws at
        // show time.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(welvifen.app.R.id.design_bottom_sheet) as FrameLayout?
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal!!)
            val layoutParams = bottomSheetInternal.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The params are assigned back to the view, because changing the height field alone
            // does not request a new layout.
            bottomSheetInternal.layoutParams = layoutParams
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // skipCollapsed makes a hide go straight from expanded to hidden without stopping at
            // the peek height.
            behaviour.skipCollapsed = true
            behaviour.isDraggable = false
        }
        return dialog
    }

}

/*
 * Lets the user pick which station's Facebook page to open. It shows one button per entry of the
 * infos array, and each button launches that station's facebookAddress. The caller passes the
 * array, which is stored in the arguments and read back through the infos getter when the view is
 * built. Once shown, the sheet opens fully expanded and stays draggable.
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
import welvifen.app.databinding.FacebookPopupBinding
import welvifen.app.databinding.PopupButtonBinding
import welvifen.app.models.ConnectInformation
import welvifen.app.ui.Utils

/**
 * With the default empty array, the loop in onCreateView adds no buttons, and the sheet shows only
 * its own layout.
 */
class FacebookPopup(infos: Array<ConnectInformation> = emptyArray()) : BottomSheetDialogFragment() {

    init {
        // Kept in the arguments, so the picker that the system recreates shows the same stations.
        arguments = Bundle().apply { putSerializable("infos", infos) }
    }

    @Suppress("UNCHECKED_CAST")
    private val infos: Array<ConnectInformation> get() = requireArguments().getSerializable("infos") as Array<ConnectInformation>

    companion object {
        const val TAG = "FacebookPopup"
    }

    private lateinit var binding: FacebookPopupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FacebookPopupBinding.inflate(inflater, container, false)

        // Each button is appended to the wrapper as it is inflated, so buttons follow array order.
        // Each listener captures its own iteration's info.
        for(info in infos) {
            val popupButton = PopupButtonBinding.inflate(layoutInflater, binding.facebookPopupButtonWrapper, true)
            popupButton.popupButton.text = info.name
            popupButton.popupIcon.setImageDrawable(Utils.drawable(this, R.drawable.ic_facebook))
            popupButton.root.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(info.facebookAddress)
                startActivity(intent)
            }
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set up in the show listener because the sheet view exists only after show.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(welvifen.app.R.id.design_bottom_sheet) as FrameLayout?
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // Skipping the collapsed state lets a downward drag close the sheet directly instead
            // of leaving it at the peek height.
            behaviour.skipCollapsed = true
        }
        return dialog
    }

}

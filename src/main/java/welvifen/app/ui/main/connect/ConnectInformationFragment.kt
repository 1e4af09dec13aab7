/*
 * Shows one station's contact sheet: its name and image, four buttons that message, dial or open
 * the station's page, and a feedback button. The station is stored in the fragment's arguments.
 * The info getter reads it back on every use, so labels and clicks follow the restored arguments.
 * The four create methods each inflate a PopupButton into the same wrapper, so the order of their
 * calls in onCreateView is the order on screen.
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
import welvifen.app.databinding.ConnectInformationFragmentBinding
import welvifen.app.databinding.PopupButtonBinding
import welvifen.app.models.ConnectInformation
import welvifen.app.ui.Utils

/**
 * The default null lets the framework rebuild the fragment through a no-argument constructor. If a
 * sheet made that way gets no restored arguments, "info" holds null and the cast in the info
 * getter throws.
 */
class ConnectInformationFragment(info: ConnectInformation? = null) : BottomSheetDialogFragment() {

    init {
        // Kept in the arguments, so the sheet that the system recreates shows the same station.
        arguments = Bundle().apply { putSerializable("info", info) }
    }

    private val info: ConnectInformation get() = requireArguments().getSerializable("info") as ConnectInformation

    companion object {
        const val TAG = "ConnectInformationFragment"
    }

    private lateinit var binding: ConnectInformationFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConnectInformationFragmentBinding.inflate(inflater, container, false)
        createWhatsappButton()
        createStudioButton()
        createGeneralButton()
        createFacebookButton()

        binding.feedbackButton.setOnClickListener {
            // FeedbackPopup goes on the activity's FragmentManager before this sheet dismisses, so
            // it is not tied to this fragment and stays open after this sheet closes.
            FeedbackPopup(info).show(
                requireActivity().supportFragmentManager,
                "FeedbackPopup"
            )
            dismiss()
        }

        binding.connectInformationStationName.text = info.name
        binding.connectInformationStationImage.setImageURI(info.imageUrl)

        return binding.root
    }

    private fun createFacebookButton() {
        val popupButton = PopupButtonBinding.inflate(layoutInflater, binding.connectInformationPopupButtonWrapper, true)
        popupButton.popupButton.text =  "Facebook"
        popupButton.popupIcon.setImageDrawable(Utils.drawable(this, R.drawable.ic_facebook))
        popupButton.root.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(info.facebookAddress)
            startActivity(intent)
        }
    }

    private fun createWhatsappButton() {
        val popupButton = PopupButtonBinding.inflate(layoutInflater, binding.connectInformationPopupButtonWrapper, true)
        // The label shows the number as stored, and the click builds the send link by appending
        // that same string.
        popupButton.popupButton.text = "Whatsapp " + info.whatsappNr
        popupButton.popupIcon.setImageDrawable(Utils.drawable(this, R.drawable.ic_whatsapp))
        popupButton.root.setOnClickListener {
            val url = "https://api.whatsapp.com/send?phone=" + info.whatsappNr
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    private fun createStudioButton() {
        val popupButton = PopupButtonBinding.inflate(layoutInflater, binding.connectInformationPopupButtonWrapper, true)
        popupButton.popupButton.text =  "Studio " + info.studioNr
        popupButton.popupIcon.setImageDrawable(Utils.drawable(this, R.drawable.ic_on_air))
        popupButton.root.setOnClickListener {
            startCallIntent(info.studioNr)
        }
    }

    private fun createGeneralButton() {
        val popupButton = PopupButtonBinding.inflate(layoutInflater, binding.connectInformationPopupButtonWrapper, true)
        popupButton.popupButton.text =  "Generell " + info.generalNr
        popupButton.popupIcon.setImageDrawable(Utils.drawable(this, R.drawable.ic_notification))
        popupButton.root.setOnClickListener {
            startCallIntent(info.generalNr)
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still places the call,
     * so no call permission is needed here.
     */
    private fun startCallIntent(nr:String) {
        val uri = "tel:$nr"
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(uri)
        startActivity(intent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so the behaviour is set up in this
        // listener. Unlike ConnectFragment, this sheet keeps its own height and stays draggable.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(welvifen.app.R.id.design_bottom_sheet) as FrameLayout?
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // Because collapsing is skipped, a downward drag hides the sheet instead of leaving it
            // at the peek height.
            behaviour.skipCollapsed = true
        }
        return dialog
    }
}

/*
 * A bottom sheet for choosing where a BaseEnergyPlayer plays. The Chromecast icon and title
 * forward a click to the player's mediaRouteButton. The Bluetooth icon and title open the system
 * Bluetooth settings. Each choice is also logged through AnalyticsHelper. Two link views toggle
 * their description text, tracked in two flags. The dialog opens fully expanded with no collapsed
 * state.
 */
package welvifen.app.ui.widgets

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import welvifen.app.AnalyticsHelper
import welvifen.app.R
import welvifen.app.databinding.DeviceSelectionPopupBinding
import welvifen.app.ui.players.BaseEnergyPlayer

class DeviceSelectionPopup(private val f: BaseEnergyPlayer? = null) : BottomSheetDialogFragment() {
    private lateinit var binding: DeviceSelectionPopupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet that the system recreates has no player to cast from, so it closes.
        if (f == null) dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DeviceSelectionPopupBinding.inflate(inflater, container, false)

        binding.bluetoothLink.setOnClickListener {
            bluetoothDescriptionVisible = !bluetoothDescriptionVisible
            binding.bluetoothDescription.visibility = boolToVisibility(bluetoothDescriptionVisible)
        }

        binding.chromecastLink.setOnClickListener {
            chromecastDescriptionVisible = !chromecastDescriptionVisible
            binding.chromecastDescription.visibility =
                    boolToVisibility(chromecastDescriptionVisible)
        }

        binding.chromecastIcon.setOnClickListener {
            // The sheet only forwards the tap, so the player's mediaRouteButton handles choosing
            // the cast device.
            f!!.mediaRouteButton.performClick()
            logChromecast()
        }

        binding.chromecastTitle.setOnClickListener {
            f!!.mediaRouteButton.performClick()
            logChromecast()
        }

        binding.bluetoothIcon.setOnClickListener{
            showBluetoothSettings()
            logBluetooth()
        }

        binding.bluetoothTitle.setOnClickListener {
            showBluetoothSettings()
            logBluetooth()
        }

        return binding.root
    }

    /**
     * Both flags start false, so the first tap on either link always makes its description
     * VISIBLE.
     */
    private var bluetoothDescriptionVisible: Boolean = false
    private var chromecastDescriptionVisible: Boolean = false

    /**
     * Uses the fragment's startActivity, which needs the fragment to be attached to its activity.
     */
    fun showBluetoothSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
        startActivity(intent)
    }

    /**
     * Both log helpers pass a string resource naming the chosen route, so the two choices show up
     * separately in analytics.
     */
    private fun logBluetooth(){
        AnalyticsHelper.logSelectedItem(requireContext(), getString(R.string.firebase_item_list_name_bluetooth))
    }

    private fun logChromecast(){
        AnalyticsHelper.logSelectedItem(requireContext(), getString(R.string.firebase_item_list_name_chromecast))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dia = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up once the dialog is shown, when its views are in place.
        // design_bottom_sheet is the Material library's id for it.
        dia.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(
                R.id.design_bottom_sheet
            ) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down hides the sheet directly instead of stopping at a
            // peek height.
            behavior.skipCollapsed = true
        }
        return dia
    }

    /**
     * GONE rather than INVISIBLE, so a hidden description takes no space in the sheet.
     */
    private fun boolToVisibility(b: Boolean): Int {
        if (b) {
            return View.VISIBLE
        }
        return View.GONE
    }

    companion object {
        const val TAG = "DeviceSelectionPopup"
    }
}

/*
 * Bottom-sheet dialog that shows a banner ad view passed in through setAd before the sheet is
 * displayed. When shown, the sheet is stretched to full height and fully expanded. onCreateView
 * places the banner in the container, or dismisses the sheet when no banner was set. A cancel
 * button closes the sheet.
 */
package welvifen.app.ui.players

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ch.iagentur.ringieradsdk.RingierAd
import ch.iagentur.ringieradsdk.external.ads.banner.RingierAdBannerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.UUID

import welvifen.app.databinding.PlayerAdViewBinding

class PlayerAdView : BottomSheetDialogFragment() {

    private lateinit var binding: PlayerAdViewBinding
    /**
     * Set by setAd; if it is still null when the view is created, the sheet dismisses itself.
     */
    private var ringierAdBannerView: RingierAdBannerView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's internal frame can be looked up only once the dialog is shown; MATCH_PARENT
        // height, STATE_EXPANDED and skipCollapsed together make it open at full height and close
        // without stopping at a collapsed height.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(welvifen.app.R.id.design_bottom_sheet)!!
            val internalLayout = bottomSheetInternal as FrameLayout
            val behaviour = BottomSheetBehavior.from(internalLayout)
            val layoutParams = internalLayout.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            internalLayout.layoutParams = layoutParams
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
        }
        return dialog
    }

    fun setAd(ringierAdBannerView: RingierAdBannerView) {
        this.ringierAdBannerView = ringierAdBannerView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayerAdViewBinding.inflate(inflater, container, false)
        RingierAd.initView(UUID.randomUUID().toString())
        binding.run {
            adContainer.removeAllViews()
            ringierAdBannerView?.let {
                // A View can have only one parent, so a banner still attached elsewhere is not
                // added, and the container stays empty.
                if (it.parent == null) {
                    adContainer.addView(it)
                }
            } ?: run {
                dismiss()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "PlayerAdView"
    }
}

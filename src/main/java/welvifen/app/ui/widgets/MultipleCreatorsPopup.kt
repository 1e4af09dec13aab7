/*
 * A bottom sheet that lists the given moderators under the title text, one button each with a
 * name, an arrow and a circular image. A button click dismisses the sheet and then opens that
 * moderator's profile on top of f. The sheet opens fully expanded and skips the collapsed state.
 */
package welvifen.app.ui.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.facebook.drawee.generic.RoundingParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welvifen.app.R
import welvifen.app.databinding.MultipleCreatorsPopupBinding
import welvifen.app.databinding.PopupButtonBinding
import welvifen.app.models.Moderator
import welvifen.app.ui.Utils
import welvifen.app.ui.main.profile.ProfileFragment

class MultipleCreatorsPopup(private val moderators: List<Moderator> = emptyList(), private val f: Fragment? = null, private val title: String? = null) : BottomSheetDialogFragment() {
	companion object {
		const val TAG = "MultipleCreatorsPopup"
	}

	/**
	 * Set in onCreateView; reading it earlier throws.
	 */
	private lateinit var binding: MultipleCreatorsPopupBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The sheet that the system recreates has lost its creators and its fragment, so it closes.
		if (f == null) dismiss()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = MultipleCreatorsPopupBinding.inflate(inflater, container, false)

		binding.multipleCreatorsPopupDescription.text = title

		for (moderator in moderators) {
			// attachToParent is true, so each button is appended to the wrapper in list order.
			val btn = PopupButtonBinding.inflate(layoutInflater, binding.multipleCreatorsPopupButtonWrapper, true)
			btn.popupButton.text = moderator.name
			btn.popupArrowRight.visibility = View.VISIBLE
			btn.popupIcon.setImageURI(moderator.image_url)
			btn.popupIcon.hierarchy.roundingParams = RoundingParams.asCircle()
			btn.root.setOnClickListener {
				dismiss()
				// f!! relies on onCreate having dismissed any sheet created without a fragment.
				Utils.navigateToOnTop(f!!, ProfileFragment.newInstance(moderator.id))
			}
		}

		return binding.root
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// The bottom sheet view is looked up once the dialog is shown, when its layout exists; the
		// !! throws if it is missing.
		dialog.setOnShowListener { di ->
			val d: BottomSheetDialog = di as BottomSheetDialog
			val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)!!
			val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
			bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
			// With skipCollapsed, dragging down hides the sheet instead of stopping at the
			// collapsed height.
			bottomSheetBehavior.skipCollapsed = true
		}
		return dialog
	}
}

/*
 * Shows the radio service's countdown timer in a bottom sheet, letting the user start one from
 * preset durations or an after-show option, watch it count down, or cancel it. Everything that
 * touches the service is wired inside the callback that MainActivity's getRadioService delivers.
 * Inside it, LiveData observers switch the sheet between the option list and a progress ring with
 * a clock. onCreateDialog opens the sheet fully expanded.
 */
package welvifen.app.ui.widgets

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

import welvifen.app.R
import welvifen.app.databinding.TimerPopupBinding
import welvifen.app.ui.Utils
import welvifen.app.ui.main.MainActivity

class TimerPopup: BottomSheetDialogFragment() {

    /**
     * Assigned first in onCreateView; setLayout and every listener and observer read it, so none
     * of them may run before that assignment.
     */
    private lateinit var binding: TimerPopupBinding

    companion object {
        const val TAG = "TimerPopup"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TimerPopupBinding.inflate(inflater, container, false)
        FirebaseCrashlytics.getInstance().log("TimerPopup: onCreateView")

        (requireActivity() as MainActivity).getRadioService { radioService ->
            binding.btn10Min.setOnClickListener {
                // Each duration button passes its minutes; the after-show button below passes -1
                // instead of a duration.
                radioService.startCountDownTimer(10, requireContext())
            }

            binding.btn15Min.setOnClickListener {
                radioService.startCountDownTimer(15, requireContext())
            }

            binding.btn30Min.setOnClickListener {
                radioService.startCountDownTimer(30, requireContext())
            }

            binding.btn45Min.setOnClickListener {
                radioService.startCountDownTimer(45, requireContext())
            }

            binding.btn60Min.setOnClickListener {
                radioService.startCountDownTimer(60, requireContext())
            }

            binding.btnAfterShow.setOnClickListener {
                radioService.startCountDownTimer(-1, requireContext())
            }

            // Applies the current timer state at once; the observer then keeps it in step, so a
            // non-null timer means the countdown display and null means the options.
            setLayout(radioService.timer.value != null)
            radioService.timer.observe(viewLifecycleOwner) {
                setLayout(it != null)
            }

            radioService.secondsUntilTimerFinished.observe(viewLifecycleOwner) {
                // A startTime above zero becomes the ring's maximum, with the remaining seconds as
                // its progress. Otherwise the ring is made INVISIBLE, keeping its space, and the
                // timer_pauses_after_show text replaces the clock.
                if (it.startTime > 0L) {
                    binding.circularProgressBar.setProgressMax(it.startTime)
                    binding.circularProgressBar.setProgress(it.secondsUntilFinish)
                    binding.tvTimer.text = secondsToString(it.secondsUntilFinish)
                    binding.circularProgressBar.visibility = View.VISIBLE
                }
                else {
                    binding.circularProgressBar.visibility = View.INVISIBLE
                    binding.tvTimer.text = getString(R.string.timer_pauses_after_show)
                }
            }

            // When the service rules out the after-show option, its button and the top separator
            // go, and the 60-minute button gets a different background drawable.
            if (!radioService.canShowAfterShowTimerOption()) {
                binding.btnAfterShow.visibility = View.GONE
                binding.btn60Min.background = Utils.drawable(this, R.drawable.top_corners_rounded_bottoms_not_lightred_background)
                binding.topSeparator.visibility = View.GONE
            }

            binding.timerCancelButton.setOnClickListener {
                radioService.cancelCountDownTimer()
            }
        }
        return binding.root
    }

    /**
     * Keeps exactly one of the two panels visible, so the options and the countdown are never
     * shown together.
     */
    private fun setLayout(timerActive: Boolean) {
        if (timerActive) {
            binding.timerSelectOptions.visibility = View.GONE
            binding.timerDisplay.visibility = View.VISIBLE
        }
        else {
            binding.timerSelectOptions.visibility = View.VISIBLE
            binding.timerDisplay.visibility = View.GONE
        }
    }

    /**
     * Pads minutes and seconds to two digits, so 125 gives "2" and "5", then "02:05". Minutes are
     * not capped, so 6000 gives "100:00".
     */
    private fun secondsToString(seconds: Long?): String {
        if (seconds == null) return ""
        if (seconds < 0){
            return "00:00"
        }
        var min = (seconds / 60).toString()
        var sec = (seconds % 60).toString()
        if (min.length < 2) min = "0$min"
        if (sec.length < 2) sec = "0$sec"

        return "$min:$sec"
    }

    /**
     * design_bottom_sheet is a private id of the Material library, hence the suppression.
     */
    @SuppressLint("PrivateResource")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Show the sheet fully expanded and skip the collapsed state
            val bottomSheetDialog = it as BottomSheetDialog
            // The !! throws if the dialog has no view with this id.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        return dialog
    }

}

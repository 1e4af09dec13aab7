/*
 * Shows a bottom sheet where the user picks a section, types an email address and a message, and
 * sends feedback. The view step fills the section map, binds the spinner to its keys and wires the
 * send button. A click runs validate first. Only if every field passes does it look up the code
 * for the chosen row and append the subject, the station name from the arguments and an app and
 * device summary to the message. It then hands a Feedback to the view model. When the dialog
 * appears, the sheet opens fully expanded.
 */
package welvifen.app.ui.main.connect

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import welvifen.app.R
import welvifen.app.databinding.FeedbackPopupBinding
import welvifen.app.models.ConnectInformation
import java.util.HashMap
import java.util.regex.Pattern

@AndroidEntryPoint
class FeedbackPopup(info: ConnectInformation? = null) :
    Hilt_FeedbackPopup() {

    init {
        // Kept in the arguments, so the popup that the system recreates writes for the same station.
        arguments = Bundle().apply { putSerializable("info", info) }
    }

    /**
     * Read from the arguments on each access, and only when feedback is sent; the cast needs a
     * non-null ConnectInformation to have been passed in.
     */
    private val info: ConnectInformation get() = requireArguments().getSerializable("info") as ConnectInformation

    companion object {
        const val TAG = "FeedbackPopup"
    }

    private lateinit var binding: FeedbackPopupBinding
    /**
     * Scoped to this fragment, so it lives as long as the popup does.
     */
    private val feedbackViewModel: FeedbackViewModel by viewModels()

    // Section name shown in the spinner -> section code
    private val sections = HashMap<String, String>()

    /**
     * The style must be set here, before onCreateDialog builds the dialog, or it has no effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.DialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FeedbackPopupBinding.inflate(inflater, container, false)

        // Putting an existing key again overwrites it, so a second view creation leaves the same
        // eight entries.
        sections["Sales"] = "NRJ08"
        sections["Musik"] = "NRJ02"
        sections["Marketing"] = "NRJ01"
        sections["GL"] = "NRJ03"
        sections["Mein Morgen"] = "NRJ04"
        sections["Redaktion"] = "NRJ05"
        sections["Moderation"] = "NRJ06"
        sections["HR"] = "NRJ07"

        // HashMap keys come in hash order, not the order they were put in, so the spinner's row
        // order follows that order.
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, sections.keys.toTypedArray())
        val spinner = binding.sectionSpinner
        spinner.adapter = adapter

        binding.feedbackButton.setOnClickListener {
            if (validate()) {
                val selectedSubject = sections.keys.toTypedArray()[binding.sectionSpinner.selectedItemPosition]
                val id = sections[selectedSubject]
                // For example, "Sales" with code NRJ08 becomes "Sales(NRJ08)".
                val subject = selectedSubject + "(" + id + ")"
                val email = binding.editTextTextEmailAddress.text.toString()
                // The body becomes the typed text, then "Subject : Sales(NRJ08)", the station line
                // and the multi-line app summary, each on its own line.
                val message = binding.editTextTextMultiLine.text.toString() + "\nSubject : " + subject +"\nRadio Station : " + info.name+ "\n" + getAppInfo(
                    requireContext()
                )
                feedbackViewModel.sendFeedback(this,
                    Feedback(
                        email = email,
                        message = message,
                        selectedSubject = subject
                    )
                )
            }
        }

        return binding.root
    }

    private fun getAppInfo(context: Context): String {
        // If the package lookup fails, the version line is sent empty rather than aborting the
        // send.
        var verName = ""
        try {
            val pm = context.packageManager
            val packageInfo: PackageInfo
            packageInfo = pm.getPackageInfo(context.packageName, 0)
            verName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        var info = ""
        info += "App Name : ${context.getString(R.string.app_name)}\n"
        info += "App Version : $verName\n"
        info += "Platform : Android\n"
        info += "Device : ${getDeviceName()}\n"
        info += "Device Version: ${Build.VERSION.SDK_INT}\n"
        return info
    }

    /**
     * Each field is checked without stopping early, so errors on both fields show at once.
     */
    private fun validate(): Boolean {
        var isValid = true
        if (binding.editTextTextEmailAddress.text.toString().isEmpty()) {
            binding.editTextTextEmailAddress.error = getString(R.string.feedback_error_no_email)
            isValid = false;
        } else if (!emailValidator(binding.editTextTextEmailAddress.text.toString())) {
            binding.editTextTextEmailAddress.error = getString(R.string.feedback_error_invalid_email)
            isValid = false;
        }
        if (binding.editTextTextMultiLine.text.toString().isEmpty()) {
            binding.editTextTextMultiLine.error = getString(R.string.feedback_error_message)
            isValid = false;
        }
        return isValid
    }

    private fun emailValidator(email: String): Boolean {
        val pattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})\$")
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker. Manufacturer "acme" with model "X1" gives "Acme X1", while
        // model "acme X1" gives "Acme X1" too. The prefix check is case-sensitive.
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            "${capitalize(manufacturer)} $model"
        }
    }

    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            // Non-letters don't clear the flag, so "4g phone" becomes "4G Phone". Letters after
            // the first in a word keep their case.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { d ->
            val bottomSheetDialog = d as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            // Expanded with collapsing skipped, so a downward drag hides the sheet instead of
            // leaving it half shown.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
        }
        return dialog
    }
}

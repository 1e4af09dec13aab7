/*
 * Decides where the app goes after launch: it asks the view model to load initial data and sends
 * the reported state to one of three outcomes. A failed load shows a retry dialog that cannot be
 * cancelled and that runs the same load with the same callback again. A Result state shows an
 * update dialog with no way past it. Any other state compares a stored newest version with a fixed
 * number, then either continues at once or first offers an optional update. Continuing always
 * starts onboarding or the main screen and then finishes this activity.
 */
package welvifen.app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.AndroidEntryPoint
import welvifen.app.R
import welvifen.app.ui.main.LoadingState
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.onboarding.OnboardingActivity

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    val viewModel: SplashScreenViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is passed as a function reference, so a retry from the error dialog can
        // hand the very same handler back to the view model.
        viewModel.loadInitialData(::initialDataLoadCallback)
    }

    fun initialDataLoadCallback(
        loadingState: LoadingState<Unit>
    ) {
        (loadingState as? LoadingState.FailedToLoad)?.let {
            try {
                val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogCustom)
                    .setTitle(getString(R.string.connection_error))
                    .setPositiveButton(getString(R.string.connection_error_button)) { dialog, which ->
                        viewModel.loadInitialData(::initialDataLoadCallback)
                    }.create()
                // With cancelling turned off, the retry button is the only way out of this dialog,
                // and it loads again and calls back into this method.
                alertDialog.setCancelable(false)
                alertDialog.show()
            } catch (ex: Exception) {
            }
        } ?: (loadingState as? LoadingState.Result)?.let {
            // Cancelling is off and the update button never dismisses the dialog, so the user
            // stays on this screen and can only open the store page.
            val versionAlertBuilder = AlertDialog.Builder(
                this,
                R.style.Theme_MaterialComponents_Light_Dialog
            )
                .setMessage(getString(R.string.new_version_available_must_update))
                .setPositiveButton(
                    getString(R.string.update), null
                ).setCancelable(false)
            val versionAlert = versionAlertBuilder.create()
            versionAlert.show()
            // Buttons exist only after show(). A listener set directly on the button replaces the
            // default handler, so a tap keeps the dialog open instead of closing it.
            val positiveButton = versionAlert.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor( resources.getColor(R.color.black, theme) )
            positiveButton.setOnClickListener {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=welvifen.app")
                )
                startActivity(browserIntent)
            }
        } ?: run {
            // Starting from true means a missing stored version lets the flow continue. For
            // example, a stored 663 offers the update, while 662 or lower continues directly.
            var needNotUpdate = true
            SharedPrefs(this).newestVersion?.toInt()?.let {
                if (it > 662) {
                    needNotUpdate = false
                }
            }
            if (needNotUpdate) {
                continueToNextActivity()
            } else {
                val versionAlertBuilder = AlertDialog.Builder(
                    this,
                    R.style.Theme_MaterialComponents_Light_Dialog
                )
                    .setMessage(getString(R.string.new_version_available))
                    .setPositiveButton(
                        getString(R.string.update), null
                    )
                    .setNegativeButton(
                        getString(R.string.later),
                        null
                    ).setCancelable(true)
                    .setOnDismissListener {
                        // Every way this cancelable dialog closes (the later button, back press or
                        // an outside tap) ends here, so the app continues once the dialog is gone.
                        continueToNextActivity()
                    }
                val versionAlert = versionAlertBuilder.create()
                versionAlert.show()
                // The explicit dismiss fires the dismiss listener above, which is what moves on to
                // the next screen.
                versionAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                    versionAlert.dismiss()
                }
                val positiveButton = versionAlert.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setTextColor(resources.getColor( R.color.black, theme))
                // The update button leaves the dialog open, so after returning from the store the
                // user still sees the choice.
                positiveButton.setOnClickListener {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=welvifen.app")
                    )
                    startActivity(browserIntent)
                }
            }
        }
    }

    private fun continueToNextActivity(){
        // finish() removes the splash screen from the back stack, so pressing back from the next
        // screen does not return here.
        val nextActivityClass = if (SharedPrefs(this).isOnboardingComplete) MainActivity::class.java else OnboardingActivity::class.java
        startActivity(Intent(this, nextActivityClass))
        finish()
    }
}

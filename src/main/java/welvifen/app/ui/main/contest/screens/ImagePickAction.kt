/*
 * Turns an image picker launcher into a no-argument callback; each call opens the system visual
 * media picker restricted to images, and the chosen Uri goes to the launcher's result callback.
 */
package welvifen.app.ui.main.contest.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class ImagePickAction(private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri>) : () -> Unit {
    override fun invoke() {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}

/*
 * Scans camera frames or image files for QR codes with ML Kit and sends the first code's raw text
 * to onResult, or calls onFailed when no code is found or the scan fails. Both entry points build
 * an InputImage for analyzeInputImage, which creates a new scanner for each image and closes it
 * when the scan completes.
 */
package welvifen.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class QrCodeAnalyzer(
    private val onResult: (String) -> Unit,
    private val onFailed: (() -> Unit)? = null
) : ImageAnalysis.Analyzer {

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        // Frames without a media image are skipped.
        val mediaImage = image.image ?: return
        val inputImage = InputImage.fromMediaImage(
            mediaImage,
            image.imageInfo.rotationDegrees
        )

        // Close the frame once scanning is done so the next one can be delivered.
        analyzeInputImage(inputImage) {
            image.close()
        }
    }

    fun analyzeFromUri(uri: Uri, context: Context) {
        val inputImage =  InputImage.fromFilePath(context, uri)
        analyzeInputImage(inputImage)
    }

    /** Scans the image for a QR code; [onComplete] runs once the scan has finished. */
    private fun analyzeInputImage(inputImage: InputImage, onComplete: (() -> Unit)? = null) {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        val scanner = BarcodeScanning.getClient(options)
        scanner.process(inputImage)
            .addOnSuccessListener { barcodeList ->
                val barcode = barcodeList.getOrNull(0)
                barcode?.rawValue?.let {
                    onResult(it)
                }

                if (barcodeList.isEmpty()) {
                    onFailed?.invoke()
                }
            }
            .addOnFailureListener {
                onFailed?.invoke()
            }
            .addOnCompleteListener {
                onComplete?.invoke()
                scanner.close()
            }
    }
}

// Stand-in for ML Kit's barcode scanner (see InputImage): reads QR codes with zxing, on a background thread, and
// reports the codes found (none when there is none) through a Task, as the scanner does.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object BarcodeScanning {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options, executor)
}

class BarcodeScannerOptions private constructor(val formats: Int) {
    class Builder {
        private var formats = 0

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply { formats = moreFormats.fold(format) { all, f -> all or f } }

        fun build() = BarcodeScannerOptions(formats)
    }
}

class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions, private val executor: Executor) {
    fun process(image: InputImage): Task<List<Barcode>> = Tasks.call(executor) {
        if (options.formats and Barcode.FORMAT_QR_CODE == 0) return@call emptyList<Barcode>()
        try {
            listOf(Barcode(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(image.luminance)), mapOf(DecodeHintType.TRY_HARDER to true)).text))
        } catch (e: ReaderException) {
            emptyList()
        }
    }

    /** The zxing reader holds nothing between scans, so there is nothing to release. */
    fun close() {}
}

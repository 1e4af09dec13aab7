// Stand-in for the QR generator library (a small replacement): zxing encodes the text, and the
// modules are drawn into a bitmap in the given colours.
package androidmads.library.qrgenearator

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

class QRGEncoder(private val data: String, bundle: Bundle?, type: String, private val dimension: Int) {
    private var colorBlack = Color.BLACK
    private var colorWhite = Color.WHITE

    fun setColorBlack(color: Int) {
        colorBlack = color
    }

    fun setColorWhite(color: Int) {
        colorWhite = color
    }

    fun getBitmap(margin: Int): Bitmap {
        val hints = mapOf(EncodeHintType.MARGIN to margin, EncodeHintType.CHARACTER_SET to "UTF-8")
        val matrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, dimension, dimension, hints)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) colorBlack else colorWhite
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}

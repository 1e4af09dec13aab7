// Stand-in for ML Kit's barcode scanner (its detector is native code built for Android devices, which no host here
// runs): the members the app calls. An image is kept as the luminance that zxing reads codes from.
package com.google.mlkit.vision.common

import android.content.Context
import android.graphics.BitmapFactory
import android.media.Image
import android.net.Uri
import com.google.zxing.LuminanceSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import java.io.IOException

class InputImage private constructor(internal val luminance: LuminanceSource) {
    companion object {
        /** A camera frame: its first (Y) plane is the luminance; codes are read in any rotation. */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val plane = image.planes[0]
            val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
            return InputImage(PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false))
        }

        /** The image file at [uri]; an IOException when it can't be read as an image. */
        @JvmStatic
        fun fromFilePath(context: Context, uri: Uri): InputImage {
            val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("Can't read an image from $uri")
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            return InputImage(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))
        }
    }
}

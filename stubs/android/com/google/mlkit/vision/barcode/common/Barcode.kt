// Stand-in for ML Kit's barcode scanner (see InputImage): a code found in an image.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?) {
    companion object {
        const val FORMAT_QR_CODE = 256
    }
}

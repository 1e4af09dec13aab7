/*
 * Inflates zlib-compressed bytes into a UTF-8 string, and turns chars into bytes by keeping each
 * char's low eight bits. inflate holds the whole inflated output in memory before decoding it.
 */
package welvifen.app.api

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.InflaterInputStream

object ZipUtil {
    @Throws(IOException::class)
    fun inflate(compressedData: ByteArray?): String {
        val inputStream: InputStream = ByteArrayInputStream(compressedData)
        val inflaterStream: InputStream = InflaterInputStream(inputStream)
        // collect all bytes first so multi-byte UTF-8 characters are not split between reads
        val result = ByteArrayOutputStream()
        val buffer = ByteArray(32)

        while (true) {
            val bytesRead: Int = inflaterStream.read(buffer)
            // read returns -1 only at the end of the inflated data; a shorter read just writes
            // fewer bytes.
            if (bytesRead == -1) break
            result.write(buffer, 0, bytesRead)
        }

        inflaterStream.close()
        inputStream.close()

        return String(result.toByteArray(), Charsets.UTF_8)
    }

    fun toBytes(chars: CharArray): ByteArray {
        val bytes = ByteArray(chars.size)
        for (i in chars.indices) {
            // Example: 'A' (code 65) becomes 65, while code 0x0141 becomes 0x41 because the higher
            // bits are dropped.
            bytes[i] = chars[i].code.toByte()
        }
        return bytes
    }
}

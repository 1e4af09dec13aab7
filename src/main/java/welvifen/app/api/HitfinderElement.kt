/*
 * Holds one playout row whose fields come from a CSV line split on quote-comma, with the remaining
 * double quotes stripped from each field. Equality and hashing use channel, title and artist but
 * ignore the cover URL, so rows differing only in cover count as the same.
 */
package welvifen.app.api

import android.net.Uri

/**
 * The array must have at least four entries, or the first missing index throws.
 */
class HitfinderElement(bmComponents: Array<String>) {
    val channelId = bmComponents[0].replace("\"", "")
    val title = bmComponents[1].replace("\"", "")
    val artist = bmComponents[2].replace("\"", "")
    val coverUrl = bmComponents[3].replace("\"", "")
        get() {
            // Insert the image size segment in front of the file name
            val filename = Uri.parse(field).lastPathSegment ?: ""
            // For example img/a.jpg becomes img/500x500-c-q40/a.jpg. A URL with no path segment
            // keeps its text and only gets the size segment appended.
            return field.replace(filename, "") + "500x500-c-q40/" + filename
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HitfinderElement

        if (channelId != other.channelId) return false
        if (title != other.title) return false
        if (artist != other.artist) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + artist.hashCode()
        return result
    }
}

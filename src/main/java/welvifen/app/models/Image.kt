/*
 * Describes a Contentful asset entry, with title, file name and content type mapped by the
 * Contentful transform query.
 */
package welvifen.app.models

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField

/**
 * Missing fields fall back to empty strings.
 */
@ContentfulEntryModel("asset")
data class Image (
        // Title of the image
        @ContentfulField
        val title: String = "",
        // File name
        @ContentfulField
        val fileName: String = "",
        // Content type
        @ContentfulField
        val contentType: String = ""
) { }

/*
 * Ad item with a placement and a channel; equality ignores its random id.
 */
package welvifen.app.models.pagecontent

import java.util.UUID

data class RingierAdData(val placement: String, val channel: String) :
    PageContentItem() {
    override val id = UUID.randomUUID().toString()
}

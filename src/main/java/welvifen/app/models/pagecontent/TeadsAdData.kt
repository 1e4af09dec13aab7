/*
 * Ad item keyed by an ID string; its id in the body is random.
 */
package welvifen.app.models.pagecontent

import java.util.UUID

data class TeadsAdData(val teadsId: String) :
    PageContentItem() {
    override val id = UUID.randomUUID().toString()
}

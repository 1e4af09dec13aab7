/*
 * Loading placeholder item; every instance gets a fresh random UUID id.
 */
package welvifen.app.models.pagecontent

import java.util.UUID

class PageLoaderData : PageContentItem() {
    override val id = UUID.randomUUID().toString()
}

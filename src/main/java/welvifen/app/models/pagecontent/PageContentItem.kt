/*
 * Base for page content items; each subclass must supply a string id.
 */
package welvifen.app.models.pagecontent

abstract class PageContentItem {
    abstract val id: String
}

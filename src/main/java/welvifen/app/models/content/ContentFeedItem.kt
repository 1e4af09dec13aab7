/*
 * Base of the feed entries; each concrete subclass must report its kind through type.
 */
package welvifen.app.models.content

abstract class ContentFeedItem {

    abstract val type: ContentFeedItemType

}

/*
 * A DynamicContent whose only member is the overridden list of content feed items.
 */
package welvifen.app.models

import welvifen.app.models.content.ContentFeedItem

class StationOnAirContent(
        override val contentFeedItems: List<ContentFeedItem>
) : DynamicContent()

/*
 * Holds one automatic feed entry's tagging id, entity and type ids, and title.
 */
package welvifen.app.models

data class AutomaticContentFeedItemJson(
    val taggingToolId: Int,
    val contentfulEntityId: String,
    val contentfulTypeId: String,
    val title: String
)

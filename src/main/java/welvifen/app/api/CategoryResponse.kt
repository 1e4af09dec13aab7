package welvifen.app.api

/**
 * One entry of the random categories response; only its Contentful id is read.
 */
data class CategoryResponse(
    val contentful_entity_id: String
)

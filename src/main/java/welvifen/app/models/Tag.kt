package welvifen.app.models

/**
 * Only contentful_entity_id and position are non-null; title and type may be missing.
 */
data class Tag(val contentful_entity_id : String,
               val title : String?,
               val contentful_type_id : String?,
               val position : Int)

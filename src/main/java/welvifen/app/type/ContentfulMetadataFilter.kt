/*
 * Holds the metadata part of a filter: whether tags exist, plus conditions on tag ids.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

data class ContentfulMetadataFilter(
  val tags_exists: Optional<Boolean?> = Optional.Absent,
  val tags: Optional<ContentfulMetadataTagsFilter?> =
      Optional.Absent
)

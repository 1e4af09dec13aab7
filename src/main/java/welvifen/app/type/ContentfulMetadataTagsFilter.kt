/*
 * Tag-id conditions that match all, some or none of the given ids; unset ones stay Absent.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

data class ContentfulMetadataTagsFilter(
  val id_contains_all: Optional<List<String?>?> = Optional.Absent,
  val id_contains_some: Optional<List<String?>?> = Optional.Absent,
  val id_contains_none: Optional<List<String?>?> = Optional.Absent
)

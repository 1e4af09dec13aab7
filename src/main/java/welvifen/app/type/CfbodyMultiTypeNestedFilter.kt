/*
 * Holds the GraphQL input object that filters by system fields, metadata and title conditions.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent fields are left out of the sent input, unlike Optional.Present(null); OR and AND nest
 * lists of this same filter to combine conditions.
 */
data class CfbodyMultiTypeNestedFilter(
  val sys: Optional<SysFilter?> = Optional.Absent,
  val contentfulMetadata: Optional<ContentfulMetadataFilter?> = Optional.Absent,
  val title_exists: Optional<Boolean?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
  val title_not: Optional<String?> = Optional.Absent,
  val title_in: Optional<List<String?>?> = Optional.Absent,
  val title_not_in: Optional<List<String?>?> = Optional.Absent,
  val title_contains: Optional<String?> = Optional.Absent,
  val title_not_contains: Optional<String?> = Optional.Absent,
  val OR: Optional<List<CfbodyMultiTypeNestedFilter?>?> =
      Optional.Absent,
  val AND: Optional<List<CfbodyMultiTypeNestedFilter?>?> =
      Optional.Absent
)

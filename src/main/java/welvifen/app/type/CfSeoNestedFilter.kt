/*
 * Holds the criteria of a GraphQL filter input for a nested SEO entry, with tests on title,
 * description, image and system and metadata fields. Every field defaults to Optional.Absent,
 * which Apollo leaves out of the request, while Optional.Present(null) sends an explicit null.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

/**
 * OR and AND take lists of this same type, so filters nest recursively, for example OR =
 * Optional.Present(listOf(CfSeoNestedFilter(title_contains = Optional.Present("a")))).
 */
data class CfSeoNestedFilter(
  val sys: Optional<SysFilter?> = Optional.Absent,
  val contentfulMetadata: Optional<ContentfulMetadataFilter?> = Optional.Absent,
  val title_exists: Optional<Boolean?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
  val title_not: Optional<String?> = Optional.Absent,
  val title_in: Optional<List<String?>?> = Optional.Absent,
  val title_not_in: Optional<List<String?>?> = Optional.Absent,
  val title_contains: Optional<String?> = Optional.Absent,
  val title_not_contains: Optional<String?> = Optional.Absent,
  val description_exists: Optional<Boolean?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val description_not: Optional<String?> = Optional.Absent,
  val description_in: Optional<List<String?>?> = Optional.Absent,
  val description_not_in: Optional<List<String?>?> = Optional.Absent,
  val description_contains: Optional<String?> = Optional.Absent,
  val description_not_contains: Optional<String?> = Optional.Absent,
  val image_exists: Optional<Boolean?> = Optional.Absent,
  val OR: Optional<List<CfSeoNestedFilter?>?> = Optional.Absent,
  val AND: Optional<List<CfSeoNestedFilter?>?> = Optional.Absent
)

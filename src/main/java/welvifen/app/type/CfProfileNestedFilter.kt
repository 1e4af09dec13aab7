/*
 * Holds one set of optional filter conditions on profile records, as an input type for queries
 * made with the Apollo Kotlin client. Every property is wrapped in Optional and defaults to
 * Optional.Absent, so a caller sets only the conditions it needs. Apollo treats Absent as a value
 * not given, which is different from Optional.Present(null).
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Because this is a data class, copy can add conditions to an existing filter. For example,
 * CfProfileNestedFilter(isCreator = Optional.Present(true)) leaves the other 35 properties Absent.
 * OR and AND take lists of this same type, so filters can nest to any depth.
 */
data class CfProfileNestedFilter(
  val sys: Optional<SysFilter?> = Optional.Absent,
  val contentfulMetadata: Optional<ContentfulMetadataFilter?> = Optional.Absent,
  val title_exists: Optional<Boolean?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
  val title_not: Optional<String?> = Optional.Absent,
  val title_in: Optional<List<String?>?> = Optional.Absent,
  val title_not_in: Optional<List<String?>?> = Optional.Absent,
  val title_contains: Optional<String?> = Optional.Absent,
  val title_not_contains: Optional<String?> = Optional.Absent,
  val slug_exists: Optional<Boolean?> = Optional.Absent,
  val slug: Optional<String?> = Optional.Absent,
  val slug_not: Optional<String?> = Optional.Absent,
  val slug_in: Optional<List<String?>?> = Optional.Absent,
  val slug_not_in: Optional<List<String?>?> = Optional.Absent,
  val slug_contains: Optional<String?> = Optional.Absent,
  val slug_not_contains: Optional<String?> = Optional.Absent,
  val image_exists: Optional<Boolean?> = Optional.Absent,
  val background_exists: Optional<Boolean?> = Optional.Absent,
  val backgroundMobile_exists: Optional<Boolean?> = Optional.Absent,
  val description_exists: Optional<Boolean?> = Optional.Absent,
  val description_contains: Optional<String?> = Optional.Absent,
  val description_not_contains: Optional<String?> = Optional.Absent,
  val isCreator_exists: Optional<Boolean?> = Optional.Absent,
  val isCreator: Optional<Boolean?> = Optional.Absent,
  val isCreator_not: Optional<Boolean?> = Optional.Absent,
  val toolsAbbreviation_exists: Optional<Boolean?> = Optional.Absent,
  val toolsAbbreviation: Optional<String?> = Optional.Absent,
  val toolsAbbreviation_not: Optional<String?> = Optional.Absent,
  val toolsAbbreviation_in: Optional<List<String?>?> = Optional.Absent,
  val toolsAbbreviation_not_in: Optional<List<String?>?> = Optional.Absent,
  val toolsAbbreviation_contains: Optional<String?> = Optional.Absent,
  val toolsAbbreviation_not_contains: Optional<String?> = Optional.Absent,
  val bodyCollection_exists: Optional<Boolean?> = Optional.Absent,
  val seo_exists: Optional<Boolean?> = Optional.Absent,
  val OR: Optional<List<CfProfileNestedFilter?>?> = Optional.Absent,
  val AND: Optional<List<CfProfileNestedFilter?>?> = Optional.Absent,
)

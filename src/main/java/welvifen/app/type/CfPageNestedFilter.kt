/*
 * Holds one GraphQL filter input as a Kotlin data class of Apollo Kotlin Optional fields. Every
 * field defaults to Optional.Absent, so a caller names only the fields it sets, each wrapped in
 * Optional.Present, and Apollo leaves the absent ones out of the serialized input. The OR and AND
 * lists take further instances of this same class, so filters can nest to any depth.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent and Present(null) differ: Absent omits the field, while Present(null) sends an explicit
 * null, and for list fields that also differs from a present list holding null elements. As a data
 * class it offers copy, so filter.copy(title = Optional.Present("x")) yields a variant with every
 * other field unchanged.
 */
data class CfPageNestedFilter(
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
  val parent_exists: Optional<Boolean?> = Optional.Absent,
  val theme_exists: Optional<Boolean?> = Optional.Absent,
  val theme: Optional<String?> = Optional.Absent,
  val theme_not: Optional<String?> = Optional.Absent,
  val theme_in: Optional<List<String?>?> = Optional.Absent,
  val theme_not_in: Optional<List<String?>?> = Optional.Absent,
  val theme_contains: Optional<String?> = Optional.Absent,
  val theme_not_contains: Optional<String?> = Optional.Absent,
  val hasInvertedThemeColor_exists: Optional<Boolean?> = Optional.Absent,
  val hasInvertedThemeColor: Optional<Boolean?> = Optional.Absent,
  val hasInvertedThemeColor_not: Optional<Boolean?> = Optional.Absent,
  val background_exists: Optional<Boolean?> = Optional.Absent,
  val backgroundMobile_exists: Optional<Boolean?> = Optional.Absent,
  val bodyCollection_exists: Optional<Boolean?> = Optional.Absent,
  val deactivateAdSlots_exists: Optional<Boolean?> = Optional.Absent,
  val deactivateAdSlots: Optional<Boolean?> = Optional.Absent,
  val deactivateAdSlots_not: Optional<Boolean?> = Optional.Absent,
  val seo_exists: Optional<Boolean?> = Optional.Absent,
  val isIndexed_exists: Optional<Boolean?> = Optional.Absent,
  val isIndexed: Optional<Boolean?> = Optional.Absent,
  val isIndexed_not: Optional<Boolean?> = Optional.Absent,
  val OR: Optional<List<CfPageNestedFilter?>?> = Optional.Absent,
  val AND: Optional<List<CfPageNestedFilter?>?> = Optional.Absent
)

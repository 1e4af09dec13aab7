/*
 * Holds one GraphQL input filter as an immutable value, with every criterion wrapped in Apollo's
 * Optional so that a criterion never set stays Optional.Absent and is kept apart from one
 * explicitly set to null. Callers build it with named arguments or copy(), and the OR and AND
 * lists nest further instances of the same type to form a tree of filters.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Each parameter defaults to Optional.Absent, so a criterion goes out only when a caller wraps it
 * in Optional.Present. For example, CfShowNestedFilter(slug = Optional.Present("abc")) sets one
 * criterion and leaves the rest absent, while Optional.Present(null) sets that criterion to an
 * explicit null. Lists such as title_in may themselves be null or hold null elements. OR and AND
 * take lists of this same class, whose members may carry their own OR and AND lists.
 */
data class CfShowNestedFilter(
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
  val bmId_exists: Optional<Boolean?> = Optional.Absent,
  val bmId: Optional<String?> = Optional.Absent,
  val bmId_not: Optional<String?> = Optional.Absent,
  val bmId_in: Optional<List<String?>?> = Optional.Absent,
  val bmId_not_in: Optional<List<String?>?> = Optional.Absent,
  val bmId_contains: Optional<String?> = Optional.Absent,
  val bmId_not_contains: Optional<String?> = Optional.Absent,
  val station_exists: Optional<Boolean?> = Optional.Absent,
  val hostsCollection_exists: Optional<Boolean?> = Optional.Absent,
  val siblingsCollection_exists: Optional<Boolean?> = Optional.Absent,
  val siblingShortName_exists: Optional<Boolean?> = Optional.Absent,
  val siblingShortName: Optional<String?> = Optional.Absent,
  val siblingShortName_not: Optional<String?> = Optional.Absent,
  val siblingShortName_in: Optional<List<String?>?> = Optional.Absent,
  val siblingShortName_not_in: Optional<List<String?>?> = Optional.Absent,
  val siblingShortName_contains: Optional<String?> = Optional.Absent,
  val siblingShortName_not_contains: Optional<String?> = Optional.Absent,
  val cover_exists: Optional<Boolean?> = Optional.Absent,
  val backgroundImage_exists: Optional<Boolean?> = Optional.Absent,
  val backgroundImageMobile_exists: Optional<Boolean?> = Optional.Absent,
  val description_exists: Optional<Boolean?> = Optional.Absent,
  val description_contains: Optional<String?> = Optional.Absent,
  val description_not_contains: Optional<String?> = Optional.Absent,
  val bodyCollection_exists: Optional<Boolean?> = Optional.Absent,
  val seo_exists: Optional<Boolean?> = Optional.Absent,
  val isIndexed_exists: Optional<Boolean?> = Optional.Absent,
  val isIndexed: Optional<Boolean?> = Optional.Absent,
  val isIndexed_not: Optional<Boolean?> = Optional.Absent,
  val OR: Optional<List<CfShowNestedFilter?>?> = Optional.Absent,
  val AND: Optional<List<CfShowNestedFilter?>?> = Optional.Absent,
)

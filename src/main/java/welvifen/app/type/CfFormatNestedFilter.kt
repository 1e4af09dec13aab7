package welvifen.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so a filter built with no arguments has no conditions
 * set. Absent leaves a field out of the input, while Optional.Present(null) sends an explicit
 * null. OR and AND hold lists of this same type, letting filters nest to any depth. Those lists
 * and their elements may also be null.
 */
data class CfFormatNestedFilter(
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
  val siblingsCollection_exists: Optional<Boolean?> = Optional.Absent,
  val siblingShortName_exists: Optional<Boolean?> = Optional.Absent,
  val siblingShortName: Optional<String?> = Optional.Absent,
  val siblingShortName_not: Optional<String?> = Optional.Absent,
  val siblingShortName_in: Optional<List<String?>?> = Optional.Absent,
  val siblingShortName_not_in: Optional<List<String?>?> = Optional.Absent,
  val siblingShortName_contains: Optional<String?> = Optional.Absent,
  val siblingShortName_not_contains: Optional<String?> = Optional.Absent,
  val creatorsCollection_exists: Optional<Boolean?> = Optional.Absent,
  val showsCollection_exists: Optional<Boolean?> = Optional.Absent,
  val image_exists: Optional<Boolean?> = Optional.Absent,
  val background_exists: Optional<Boolean?> = Optional.Absent,
  val backgroundMobile_exists: Optional<Boolean?> = Optional.Absent,
  val description_exists: Optional<Boolean?> = Optional.Absent,
  val description_contains: Optional<String?> = Optional.Absent,
  val description_not_contains: Optional<String?> = Optional.Absent,
  val bodyCollection_exists: Optional<Boolean?> = Optional.Absent,
  val seo_exists: Optional<Boolean?> = Optional.Absent,
  val isIndexed_exists: Optional<Boolean?> = Optional.Absent,
  val isIndexed: Optional<Boolean?> = Optional.Absent,
  val isIndexed_not: Optional<Boolean?> = Optional.Absent,
  val OR: Optional<List<CfFormatNestedFilter?>?> = Optional.Absent,
  val AND: Optional<List<CfFormatNestedFilter?>?> = Optional.Absent,
)

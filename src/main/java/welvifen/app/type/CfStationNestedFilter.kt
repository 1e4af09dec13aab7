/*
 * Holds one filter object for a GraphQL query, with every field wrapped in Apollo's Optional and
 * defaulting to Optional.Absent, so a caller sets only the conditions it needs. Apollo leaves
 * Absent fields out of the serialized input, while Optional.Present(null) sends an explicit null,
 * so the two are not interchangeable. OR and AND take lists of this same type, which lets filters
 * nest to any depth. Being a data class, it gets generated equals, hashCode and copy, so a filter
 * can be derived from another by copy with one field changed.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

/**
 * The fields follow a shape pattern by type. Fields ending in _exists take a Boolean. Fields
 * ending in _in or _not_in take a list whose elements may be null. The remaining variants of
 * title, slug, bmId, siblingShortName, whatsappNumber and studioNumber take a single String.
 * description only has exists, contains and not_contains forms. Several fields, such as seo and
 * bodyCollection, have only an _exists form. For example, CfStationNestedFilter(slug =
 * Optional.Present("news")) serializes only slug, because every other field stays Absent.
 */
data class CfStationNestedFilter(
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
  val description_exists: Optional<Boolean?> = Optional.Absent,
  val description_contains: Optional<String?> = Optional.Absent,
  val description_not_contains: Optional<String?> = Optional.Absent,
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
  val mainFrequency_exists: Optional<Boolean?> = Optional.Absent,
  val whatsappNumber_exists: Optional<Boolean?> = Optional.Absent,
  val whatsappNumber: Optional<String?> = Optional.Absent,
  val whatsappNumber_not: Optional<String?> = Optional.Absent,
  val whatsappNumber_in: Optional<List<String?>?> = Optional.Absent,
  val whatsappNumber_not_in: Optional<List<String?>?> = Optional.Absent,
  val whatsappNumber_contains: Optional<String?> = Optional.Absent,
  val whatsappNumber_not_contains: Optional<String?> = Optional.Absent,
  val studioNumber_exists: Optional<Boolean?> = Optional.Absent,
  val studioNumber: Optional<String?> = Optional.Absent,
  val studioNumber_not: Optional<String?> = Optional.Absent,
  val studioNumber_in: Optional<List<String?>?> = Optional.Absent,
  val studioNumber_not_in: Optional<List<String?>?> = Optional.Absent,
  val studioNumber_contains: Optional<String?> = Optional.Absent,
  val studioNumber_not_contains: Optional<String?> = Optional.Absent,
  val background_exists: Optional<Boolean?> = Optional.Absent,
  val backgroundMobile_exists: Optional<Boolean?> = Optional.Absent,
  val backgroundPlayouts_exists: Optional<Boolean?> = Optional.Absent,
  val backgroundPlayoutsMobile_exists: Optional<Boolean?> = Optional.Absent,
  val bodyCollection_exists: Optional<Boolean?> = Optional.Absent,
  val seo_exists: Optional<Boolean?> = Optional.Absent,
  val OR: Optional<List<CfStationNestedFilter?>?> = Optional.Absent,
  val AND: Optional<List<CfStationNestedFilter?>?> = Optional.Absent
)

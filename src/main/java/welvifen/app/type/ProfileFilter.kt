package welvifen.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Each field is a GraphQL input filter. Optional.Absent leaves the field out of the serialized
 * input, while Optional.Present(null) sends an explicit null, so the two are not interchangeable.
 * Every field defaults to Absent, so ProfileFilter() serializes as an empty object. OR and AND
 * nest further ProfileFilter values to any depth; the list and its elements may be null.
 */
data class ProfileFilter(
  val body: Optional<CfbodyMultiTypeNestedFilter?> = Optional.Absent,
  val seo: Optional<CfSeoNestedFilter?> = Optional.Absent,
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
  val OR: Optional<List<ProfileFilter?>?> = Optional.Absent,
  val AND: Optional<List<ProfileFilter?>?> = Optional.Absent,
)

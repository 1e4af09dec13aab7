/*
 * Describes a GraphQL filter input as one immutable value built with named arguments, where any
 * field left at its default Optional.Absent plays no part in the query. Most text properties get a
 * set of fields for equality, negation, list membership, substring match and existence, while
 * description offers only existence and substring checks. The link, sys and contentfulMetadata
 * fields nest filters of other input types. OR and AND hold lists of this same type, so conditions
 * can nest recursively.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent and Present(null) differ: Absent leaves the field out of the input, while Present(null)
 * sends an explicit null. For example, CardTeaserFilter(title_contains = Optional.present("news"))
 * sets one condition and leaves every other field Absent.
 */
data class CardTeaserFilter(
  val link: Optional<CfLinkNestedFilter?> = Optional.Absent,
  val sys: Optional<SysFilter?> = Optional.Absent,
  val contentfulMetadata: Optional<ContentfulMetadataFilter?> = Optional.Absent,
  val title_exists: Optional<Boolean?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
  val title_not: Optional<String?> = Optional.Absent,
  val title_in: Optional<List<String?>?> = Optional.Absent,
  val title_not_in: Optional<List<String?>?> = Optional.Absent,
  val title_contains: Optional<String?> = Optional.Absent,
  val title_not_contains: Optional<String?> = Optional.Absent,
  val appTitle_exists: Optional<Boolean?> = Optional.Absent,
  val appTitle: Optional<String?> = Optional.Absent,
  val appTitle_not: Optional<String?> = Optional.Absent,
  val appTitle_in: Optional<List<String?>?> = Optional.Absent,
  val appTitle_not_in: Optional<List<String?>?> = Optional.Absent,
  val appTitle_contains: Optional<String?> = Optional.Absent,
  val appTitle_not_contains: Optional<String?> = Optional.Absent,
  val overlineText_exists: Optional<Boolean?> = Optional.Absent,
  val overlineText: Optional<String?> = Optional.Absent,
  val overlineText_not: Optional<String?> = Optional.Absent,
  val overlineText_in: Optional<List<String?>?> = Optional.Absent,
  val overlineText_not_in: Optional<List<String?>?> = Optional.Absent,
  val overlineText_contains: Optional<String?> = Optional.Absent,
  val overlineText_not_contains: Optional<String?> = Optional.Absent,
  val description_exists: Optional<Boolean?> = Optional.Absent,
  val description_contains: Optional<String?> = Optional.Absent,
  val description_not_contains: Optional<String?> = Optional.Absent,
  val appDescription_exists: Optional<Boolean?> = Optional.Absent,
  val appDescription: Optional<String?> = Optional.Absent,
  val appDescription_not: Optional<String?> = Optional.Absent,
  val appDescription_in: Optional<List<String?>?> = Optional.Absent,
  val appDescription_not_in: Optional<List<String?>?> = Optional.Absent,
  val appDescription_contains: Optional<String?> = Optional.Absent,
  val appDescription_not_contains: Optional<String?> = Optional.Absent,
  val image_exists: Optional<Boolean?> = Optional.Absent,
  val link_exists: Optional<Boolean?> = Optional.Absent,
  val OR: Optional<List<CardTeaserFilter?>?> = Optional.Absent,
  val AND: Optional<List<CardTeaserFilter?>?> = Optional.Absent,
)

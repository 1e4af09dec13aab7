/*
 * Holds a GraphQL input filter on title and frequency text, each criterion wrapped in Apollo's
 * Optional. Every field defaults to Absent, so unset criteria are left out of the request. The OR
 * and AND lists nest instances of this same type, so conditions can combine into a tree.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Callers name only the criteria they need, e.g. CfFrequencyNestedFilter(title =
 * Optional.Present("x")). Optional.Present(null) differs from Absent because it sends an explicit
 * null.
 */
data class CfFrequencyNestedFilter(
  val sys: Optional<SysFilter?> = Optional.Absent,
  val contentfulMetadata: Optional<ContentfulMetadataFilter?> = Optional.Absent,
  val title_exists: Optional<Boolean?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
  val title_not: Optional<String?> = Optional.Absent,
  val title_in: Optional<List<String?>?> = Optional.Absent,
  val title_not_in: Optional<List<String?>?> = Optional.Absent,
  val title_contains: Optional<String?> = Optional.Absent,
  val title_not_contains: Optional<String?> = Optional.Absent,
  val frequency_exists: Optional<Boolean?> = Optional.Absent,
  val frequency: Optional<String?> = Optional.Absent,
  val frequency_not: Optional<String?> = Optional.Absent,
  val frequency_in: Optional<List<String?>?> = Optional.Absent,
  val frequency_not_in: Optional<List<String?>?> = Optional.Absent,
  val frequency_contains: Optional<String?> = Optional.Absent,
  val frequency_not_contains: Optional<String?> = Optional.Absent,
  val OR: Optional<List<CfFrequencyNestedFilter?>?> = Optional.Absent,
  val AND: Optional<List<CfFrequencyNestedFilter?>?> = Optional.Absent,
)

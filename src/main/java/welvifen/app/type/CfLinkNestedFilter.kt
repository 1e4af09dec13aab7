/*
 * Describes one filter value for a GraphQL query over link entries, with one optional condition
 * for each field and operator suffix, typed with the Apollo Optional wrapper.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Every property defaults to Optional.Absent, so a filter built from a few named arguments carries
 * only those conditions. In Apollo, Absent leaves the field out of the input, while
 * Optional.Present(null) sends an explicit null, so the two are not interchangeable. OR and AND
 * take lists of this same type, which lets conditions nest to any depth. For example: AND =
 * Optional.Present(listOf(CfLinkNestedFilter(title = Optional.Present("Home")),
 * CfLinkNestedFilter(newTab = Optional.Present(true)))).
 */
data class CfLinkNestedFilter(
  val sys: Optional<SysFilter?> = Optional.Absent,
  val contentfulMetadata: Optional<ContentfulMetadataFilter?> = Optional.Absent,
  val title_exists: Optional<Boolean?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
  val title_not: Optional<String?> = Optional.Absent,
  val title_in: Optional<List<String?>?> = Optional.Absent,
  val title_not_in: Optional<List<String?>?> = Optional.Absent,
  val title_contains: Optional<String?> = Optional.Absent,
  val title_not_contains: Optional<String?> = Optional.Absent,
  val targetPage_exists: Optional<Boolean?> = Optional.Absent,
  val targetUrl_exists: Optional<Boolean?> = Optional.Absent,
  val targetUrl: Optional<String?> = Optional.Absent,
  val targetUrl_not: Optional<String?> = Optional.Absent,
  val targetUrl_in: Optional<List<String?>?> = Optional.Absent,
  val targetUrl_not_in: Optional<List<String?>?> = Optional.Absent,
  val targetUrl_contains: Optional<String?> = Optional.Absent,
  val targetUrl_not_contains: Optional<String?> = Optional.Absent,
  val newTab_exists: Optional<Boolean?> = Optional.Absent,
  val newTab: Optional<Boolean?> = Optional.Absent,
  val newTab_not: Optional<Boolean?> = Optional.Absent,
  val action_exists: Optional<Boolean?> = Optional.Absent,
  val action: Optional<String?> = Optional.Absent,
  val action_not: Optional<String?> = Optional.Absent,
  val action_in: Optional<List<String?>?> = Optional.Absent,
  val action_not_in: Optional<List<String?>?> = Optional.Absent,
  val action_contains: Optional<String?> = Optional.Absent,
  val action_not_contains: Optional<String?> = Optional.Absent,
  val OR: Optional<List<CfLinkNestedFilter?>?> = Optional.Absent,
  val AND: Optional<List<CfLinkNestedFilter?>?> = Optional.Absent,
)

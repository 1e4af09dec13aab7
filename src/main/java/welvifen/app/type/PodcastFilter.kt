/*
 * Holds a podcast query filter as an immutable value: each field wraps one condition in Apollo's
 * Optional, so a caller sets only the conditions it needs and leaves the rest Absent. Nested
 * filters for related objects sit beside per-field conditions, and the OR and AND lists hold
 * further PodcastFilter values, so conditions can nest into a tree of filters of the same type.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

/**
 * Every parameter defaults to Optional.Absent, so PodcastFilter() carries no conditions. Absent
 * leaves a field out of the serialized input, while Optional.Present(null) sends an explicit null,
 * so the two are not interchangeable. As a data class, copy(title = Optional.Present("x")) builds
 * a variant and leaves the original unchanged.
 */
data class PodcastFilter(
  val creators: Optional<CfProfileNestedFilter?> = Optional.Absent,
  val body: Optional<CfbodyMultiTypeNestedFilter?> = Optional.Absent,
  val seo: Optional<CfSeoNestedFilter?> = Optional.Absent,
  val sys: Optional<SysFilter?> = Optional.Absent,
  val contentfulMetadata: Optional<ContentfulMetadataFilter?> = Optional.Absent,
  val `title_exists`: Optional<Boolean?> = Optional.Absent,
  val `title`: Optional<String?> = Optional.Absent,
  val `title_not`: Optional<String?> = Optional.Absent,
  val `title_in`: Optional<List<String?>?> = Optional.Absent,
  val `title_not_in`: Optional<List<String?>?> = Optional.Absent,
  val `title_contains`: Optional<String?> = Optional.Absent,
  val `title_not_contains`: Optional<String?> = Optional.Absent,
  val `slug_exists`: Optional<Boolean?> = Optional.Absent,
  val `slug`: Optional<String?> = Optional.Absent,
  val `slug_not`: Optional<String?> = Optional.Absent,
  val `slug_in`: Optional<List<String?>?> = Optional.Absent,
  val `slug_not_in`: Optional<List<String?>?> = Optional.Absent,
  val `slug_contains`: Optional<String?> = Optional.Absent,
  val `slug_not_contains`: Optional<String?> = Optional.Absent,
  val `backgroundImage_exists`: Optional<Boolean?> = Optional.Absent,
  val `backgroundImageMobile_exists`: Optional<Boolean?> = Optional.Absent,
  val `cover_exists`: Optional<Boolean?> = Optional.Absent,
  val `creatorsCollection_exists`: Optional<Boolean?> = Optional.Absent,
  val `rssFeedUrl_exists`: Optional<Boolean?> = Optional.Absent,
  val `rssFeedUrl`: Optional<String?> = Optional.Absent,
  val `rssFeedUrl_not`: Optional<String?> = Optional.Absent,
  val `rssFeedUrl_in`: Optional<List<String?>?> = Optional.Absent,
  val `rssFeedUrl_not_in`: Optional<List<String?>?> = Optional.Absent,
  val `rssFeedUrl_contains`: Optional<String?> = Optional.Absent,
  val `rssFeedUrl_not_contains`: Optional<String?> = Optional.Absent,
  val `bodyCollection_exists`: Optional<Boolean?> = Optional.Absent,
  val `seo_exists`: Optional<Boolean?> = Optional.Absent,
  val OR: Optional<List<PodcastFilter?>?> = Optional.Absent,
  val AND: Optional<List<PodcastFilter?>?> = Optional.Absent,
)

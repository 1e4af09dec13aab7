/*
 * Holds a teaser read from a GraphQL response. Every field may be null except Description.json and
 * the two fields of Link.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Fragment

data class Teaser(
  val title: String?,
  val overlineText: String?,
  val appImage: AppImage?,
  val image: Image?,
  val description: Description?,
  val link: Link?
) : Fragment.Data {
  data class AppImage(
    val url: String?
  )

  data class Image(
    val url: String?
  )

  data class Description(
    val json: Any
  )

  data class Link(
    val __typename: String,
    val linkInfo: LinkInfo
  )
}

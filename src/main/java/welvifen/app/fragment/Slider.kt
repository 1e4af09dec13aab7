/*
 * Holds parsed slider data as nested immutable classes; every field is nullable except the item
 * list, the link type name and the link info.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Fragment

data class Slider(
  val title: String?,
  val sliderItemsCollection: SliderItemsCollection?
) : Fragment.Data {
  data class SliderItemsCollection(
    val items: List<Item?>
  )

  data class Item(
    val backgroundMobile: BackgroundMobile?,
    val shortDescription: String?,
    val title: String?,
    val link: Link?
  )

  data class BackgroundMobile(
    val url: String?
  )

  data class Link(
    val __typename: String,
    val linkInfo: LinkInfo
  )
}

/*
 * Holds one result of an Apollo GraphQL fragment for a link target that can be any of several
 * content types. __typename names the concrete type, and each nullable on* field carries the
 * fields selected for one type, left null when the result is of another type.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Fragment

data class LinkTargetPage(
  val __typename: String     ,
  val onPage: OnPage?,
  val onPodcast: OnPodcast?,
  val onProfile: OnProfile?,
  val onFormat: OnFormat?,
  val onCategory: OnCategory?,
  val onShow: OnShow?,
  val onStation: OnStation?,
  val onArticle: OnArticle?,
) : Fragment.Data {
  data class OnPage(
    val sys: Sys, 
    val title: String?, 
    val slug: String?
  )
  data class Sys(
    val id: String
  )
  
  data class OnPodcast(
    val sys: Sys1
  )
  data class OnProfile(
    val sys: Sys2
  )
  data class OnFormat(
    val sys: Sys3
  )
  data class OnCategory(
    val sys: Sys4
  )
  data class OnShow(
    val sys: Sys5
  )
  /**
   * Station and article targets carry only a nullable slug and no sys id, so callers must handle a
   * missing slug.
   */
  data class OnStation(
    val slug: String?
  )
  data class OnArticle(
    val slug: String?
  )
  /**
   * Sys1 to Sys5 share Sys's single id field, yet as distinct classes their instances never
   * compare equal to one another.
   */
  data class Sys1(
    val id: String
  )
  data class Sys2(
    val id: String
  )
  data class Sys3(
    val id: String
  )
  data class Sys4(
    val id: String
  )
  data class Sys5(
    val id: String
  )
}

/*
 * Holds link fields; unlike ContentFeed's, TargetPage here requires non-null LinkTargetPage data.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Fragment

data class LinkInfo(
  val title: String?,
  val targetUrl: String?,
  val targetPage: TargetPage?,
) : Fragment.Data {
  data class TargetPage(
    val __typename: String,
    val linkTargetPage: LinkTargetPage,
  )
}

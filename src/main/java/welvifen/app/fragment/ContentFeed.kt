/*
 * Holds a content feed's response fields, all nullable; TargetPage pairs the returned __typename
 * with LinkTargetPage data, which stays null when no match was parsed.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Fragment

data class ContentFeed(
  val title: String?,
  val manualEntries: Any?,
  val entryTypeGroup: String?,
  val linkText: String?,
  val targetUrl: String?,
  val hideTitle: Boolean?,
  val automaticEntries: Boolean?,
  val tagsToInclude: Any?,
  val tagsToExclude: Any?,
  val targetPage: TargetPage?,
  val displayStyleMobile: String?,
) : Fragment.Data {
  data class TargetPage(
    val __typename: String,
    val linkTargetPage: LinkTargetPage?,
  )
}

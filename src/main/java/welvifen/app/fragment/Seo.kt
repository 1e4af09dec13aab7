/*
 * Holds an optional title and description as GraphQL fragment data.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Fragment

data class Seo(
  val title: String?,
  val description: String?
) : Fragment.Data

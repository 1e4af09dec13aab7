/*
 * Holds one title-with-text fragment: three optional strings plus an optional wrapped JSON text
 * value.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Fragment

data class TitleWithText(
  val title: String?,
  val text: Text?,
  val theme: String?,
  val position: String?
) : Fragment.Data {
  data class Text(
    val json: Any
  ) 
}

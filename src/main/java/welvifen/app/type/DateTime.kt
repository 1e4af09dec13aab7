/*
 * Declares the custom scalar DateTime, mapped to kotlin.Any rather than a date type.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}

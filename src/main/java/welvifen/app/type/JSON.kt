package welvifen.app.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `JSON` scalar type represents values of any valid
 *   JSON-serializable type.
 */
class JSON {
  companion object {
    /**
     * Mapped to kotlin.Any because a value may be an object, list or scalar.
     */
    val type: CustomScalarType = CustomScalarType("JSON", "kotlin.Any")
  }
}

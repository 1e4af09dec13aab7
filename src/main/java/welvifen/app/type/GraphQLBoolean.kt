package welvifen.app.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
class GraphQLBoolean {
  companion object {
    /**
     * The first argument must equal the schema scalar name; values become kotlin.Boolean.
     */
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}

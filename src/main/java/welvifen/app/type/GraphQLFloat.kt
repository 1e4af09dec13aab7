package welvifen.app.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional
 *   values as specified by IEEE 754.
 */
class GraphQLFloat {
  companion object {
    /**
     * The name "Float" must match the schema; values map to kotlin.Double.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}

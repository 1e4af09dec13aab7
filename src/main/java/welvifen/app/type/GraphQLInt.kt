package welvifen.app.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric
 *   values. Int can represent values between -(2^31) and 2^31 - 1.
 */
class GraphQLInt {
  companion object {
    /**
     * kotlin.Int holds exactly the -(2^31) to 2^31 - 1 range given above.
     */
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}

package welvifen.app.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `String` scalar type represents textual data, represented as UTF-8
 *   character sequences. The String type is most often used by GraphQL to
 *   represent free-form human-readable text.
 */
class GraphQLString {
  companion object {
    /**
     * Values are read into kotlin.String; the first argument must match the schema name.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}

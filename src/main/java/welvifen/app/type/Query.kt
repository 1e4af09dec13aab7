/*
 * Describes the schema object named Query as an ObjectType with no interfaces.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class Query {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}

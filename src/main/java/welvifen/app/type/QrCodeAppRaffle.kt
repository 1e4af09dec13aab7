/*
 * Describes the schema object QrCodeAppRaffle as implementing Entry; of the unions here, only
 * PageBodyItem lists it.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class QrCodeAppRaffle {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("QrCodeAppRaffle")
        .interfaces(listOf(
          Entry.type
        ))
        .build()
  }
}

/*
 * Describes the schema object QrCodeAppRaffleHelpScreenBody as a plain ObjectType, with no
 * interfaces declared.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class QrCodeAppRaffleHelpScreenBody {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("QrCodeAppRaffleHelpScreenBody").build()
  }
}

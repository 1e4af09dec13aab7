/*
 * Declares the schema object type Asset, which lists no interfaces here.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

class Asset {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Asset")
      .build()
  }
}

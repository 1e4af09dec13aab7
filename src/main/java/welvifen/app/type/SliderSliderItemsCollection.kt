/*
 * Describes the schema object SliderSliderItemsCollection as a plain ObjectType, with no
 * interfaces declared.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.ObjectType

public class SliderSliderItemsCollection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SliderSliderItemsCollection").build()
  }
}

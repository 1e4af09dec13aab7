/*
 * Declares the union ProfileBodyItem with twelve possible object types, the same members in the
 * same order as ShowBodyItem.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.UnionType

public class ProfileBodyItem {
  public companion object {
    /**
     * Each member comes from its own companion `type`, so those descriptors are built before this
     * one.
     */
    public val type: UnionType = UnionType("ProfileBodyItem", 
      Box.type, 
      ContentFeed.type, 
      Image.type, 
      Link.type, 
      PageTeaser.type, 
      ContentTypeRichText.type, 
      Section.type, 
      Slider.type, 
      SoundpiecePlaylist.type, 
      Teaser.type, 
      TitleWithText.type, 
      Video.type)
  }
}

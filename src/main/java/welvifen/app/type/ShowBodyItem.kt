/*
 * Declares the union ShowBodyItem with twelve possible object types, the same as ProfileBodyItem
 * but without PodcastEmbed.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.UnionType

public class ShowBodyItem {
  public companion object {
    /**
     * Member order follows this list, and each member's descriptor is built before this one.
     */
    public val type: UnionType = UnionType("ShowBodyItem", 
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

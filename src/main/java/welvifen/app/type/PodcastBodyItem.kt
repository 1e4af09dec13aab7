/*
 * Declares the union PodcastBodyItem with thirteen possible object types: the ProfileBodyItem list
 * in the same order, plus PodcastEmbed.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.UnionType

public class PodcastBodyItem {
  public companion object {
    /**
     * The name string identifies the union, so it must equal the schema's union name exactly.
     */
    public val type: UnionType = UnionType("PodcastBodyItem", 
      Box.type, 
      ContentFeed.type, 
      Image.type, 
      Link.type, 
      PageTeaser.type, 
      PodcastEmbed.type, 
      ContentTypeRichText.type, 
      Section.type, 
      Slider.type, 
      SoundpiecePlaylist.type, 
      Teaser.type, 
      TitleWithText.type, 
      Video.type)
  }
}

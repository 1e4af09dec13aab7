/*
 * Declares the schema union PageBodyItem as an Apollo UnionType whose possible members are
 * twenty-six object types, each taken from that type's own companion `type`.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.UnionType

public class PageBodyItem {
  public companion object {
    /**
     * Building this list reads every member's companion first; of these members, PageTeaser,
     * PodcastEmbed, QrCodeAppRaffle, Quiz, Section and Slider all declare the Entry interface.
     */
    public val type: UnionType = UnionType("PageBodyItem", 
      Act.type, 
      Ad.type, 
      ArticleTeaserContainer.type, 
      Box.type, 
      ContentFeed.type, 
      Embed.type, 
      Faq.type, 
      GalleryContainer.type, 
      Grid.type, 
      Hero.type, 
      HeroLivestream.type, 
      Image.type, 
      Link.type, 
      LotteryHeader.type, 
      PageTeaser.type, 
      PodcastEmbed.type, 
      QrCodeAppRaffle.type, 
      Quiz.type, 
      ContentTypeRichText.type, 
      Section.type, 
      Slider.type, 
      SoundpiecePlaylist.type, 
      StaticComponent.type, 
      Teaser.type, 
      TitleWithText.type, 
      Video.type)
  }
}

package welvifen.app.type

import com.apollographql.apollo3.api.UnionType

/**
 * Defines the FormatBodyItem union over thirteen member types, each read from that member's
 * companion type when this companion is initialised.
 */
class FormatBodyItem {
  companion object {
    val type: UnionType =
        UnionType("FormatBodyItem", Box.type, ContentFeed.type, Embed.type, Image.type, Link.type,
            PageTeaser.type, ContentTypeRichText.type, Section.type, Slider.type,
            SoundpiecePlaylist.type, Teaser.type, TitleWithText.type, Video.type)
  }
}

/*
 * Declares the GraphQL union StationBodyItem, whose twelve possible member types are the object
 * types listed in its constructor call.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.UnionType

class StationBodyItem {
  companion object {
    val type: UnionType = UnionType("StationBodyItem", Box.type, ContentFeed.type, Image.type,
        Link.type, PageTeaser.type, ContentTypeRichText.type, Section.type, Slider.type,
        SoundpiecePlaylist.type, Teaser.type, TitleWithText.type, Video.type)
  }
}

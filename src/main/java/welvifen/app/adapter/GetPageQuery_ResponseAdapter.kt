/*
 * Turns the JSON response of GetPageQuery into its nested data classes and back, with one adapter
 * object per level: Data holds an optional pageCollection, PageCollection a list of possibly null
 * Item entries, each Item an optional BodyCollection, and BodyCollection a list of Item1 entries.
 * fromJson walks down this chain. Each level reads its one field with selectName and delegates to
 * the next adapter, wrapped in obj(), nullable() and list() as the shape of the field requires.
 * Item1 is polymorphic: it reads __typename first, then rewinds and hands the same buffered object
 * to each fragment adapter whose type matches. toJson goes down the same chain and writes fields
 * in the same order.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import welvifen.app.GetPageQuery
import welvifen.app.fragment.ContentFeed
import welvifen.app.fragment.ContentFeedImpl_ResponseAdapter
import welvifen.app.fragment.LinkInfo
import welvifen.app.fragment.LinkInfoImpl_ResponseAdapter
import welvifen.app.fragment.QrCodeAppRaffle
import welvifen.app.fragment.QrCodeAppRaffleImpl_ResponseAdapter
import welvifen.app.fragment.Slider
import welvifen.app.fragment.SliderImpl_ResponseAdapter
import welvifen.app.fragment.SoundpiecePlaylist
import welvifen.app.fragment.SoundpiecePlaylistImpl_ResponseAdapter
import welvifen.app.fragment.Teaser
import welvifen.app.fragment.TeaserImpl_ResponseAdapter
import welvifen.app.fragment.TitleWithText
import welvifen.app.fragment.TitleWithTextImpl_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "LocalVariableName",
  "PackageDirectoryMismatch",
  "PropertyName",
  "RemoveRedundantQualifierName",
  "UNUSED_IMPORT",
  "UNUSED_PARAMETER",
  "unused",
)
public object GetPageQuery_ResponseAdapter {
  public object Data : Adapter<GetPageQuery.Data> {
    /**
     * Field names this adapter reads. selectName returns the position of the current name in this
     * list, so index 0 stands for pageCollection.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "pageCollection",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPageQuery.Data {
      var _pageCollection: GetPageQuery.PageCollection? = null

      // The loop keeps reading until selectName returns anything other than 0. If pageCollection
      // never appears, the variable stays null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null. obj() handles entering and leaving
          // the nested object around PageCollection.fromJson.
          0 -> _pageCollection = PageCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPageQuery.Data(
        pageCollection = _pageCollection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPageQuery.Data,
    ) {
      // The name is always written, so a null pageCollection comes out as an explicit JSON null
      // rather than being left out.
      writer.name("pageCollection")
      PageCollection.obj().nullable().toJson(writer, customScalarAdapters, value.pageCollection)
    }
  }

  public object PageCollection : Adapter<GetPageQuery.PageCollection> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "items",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPageQuery.PageCollection {
      var _items: List<GetPageQuery.Item?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Array elements may themselves be null, and list() applies Item's adapter to each
          // element in order.
          0 -> _items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // items is required at this level. If the field never appeared, _items is still null and the
      // !! throws NullPointerException instead of building a PageCollection.
      return GetPageQuery.PageCollection(
        items = _items!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPageQuery.PageCollection,
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  public object Item : Adapter<GetPageQuery.Item> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "bodyCollection",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPageQuery.Item {
      var _bodyCollection: GetPageQuery.BodyCollection? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bodyCollection = BodyCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPageQuery.Item(
        bodyCollection = _bodyCollection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPageQuery.Item,
    ) {
      writer.name("bodyCollection")
      BodyCollection.obj().nullable().toJson(writer, customScalarAdapters, value.bodyCollection)
    }
  }

  public object BodyCollection : Adapter<GetPageQuery.BodyCollection> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "items",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPageQuery.BodyCollection {
      var _items: List<GetPageQuery.Item1?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element's whole object. This is what lets Item1.fromJson call
          // reader.rewind() and replay the object once for every fragment that matches.
          0 -> _items = Item1.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPageQuery.BodyCollection(
        items = _items!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPageQuery.BodyCollection,
    ) {
      writer.name("items")
      Item1.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.items)
    }
  }

  public object Item1 : Adapter<GetPageQuery.Item1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPageQuery.Item1 {
      var __typename: String? = null

      // Only __typename is taken in this first pass. The fragment adapters below read the
      // remaining fields after a rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment selection depends on the type name, so an object without __typename fails here
      // with IllegalStateException "__typename was not found".
      check(__typename != null) {
        "__typename was not found"
      }

      var _contentFeed: ContentFeed? = null
      var _titleWithText: TitleWithText? = null
      var _teaser: Teaser? = null
      var _soundpiecePlaylist: SoundpiecePlaylist? = null
      var _slider: Slider? = null
      var _linkInfo: LinkInfo? = null
      var _qrCodeAppRaffle: QrCodeAppRaffle? = null
      // Each check tests __typename against a single type name, using the query variables from the
      // adapter context. The seven names are all different, so at most one of the fragment fields
      // below is set and the rest stay null.
      if (possibleTypes("ContentFeed").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // rewind() moves the buffered reader back to the start of this object, so the fragment
        // adapter reads the object from its first field.
        reader.rewind()
        _contentFeed = ContentFeedImpl_ResponseAdapter.ContentFeed.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("TitleWithText").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _titleWithText = TitleWithTextImpl_ResponseAdapter.TitleWithText.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("Teaser").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _teaser = TeaserImpl_ResponseAdapter.Teaser.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SoundpiecePlaylist").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _soundpiecePlaylist = SoundpiecePlaylistImpl_ResponseAdapter.SoundpiecePlaylist.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("Slider").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _slider = SliderImpl_ResponseAdapter.Slider.fromJson(reader, customScalarAdapters)
      }
      // The type tested here is Link, while the result goes into the linkInfo field through the
      // LinkInfo fragment adapter.
      if (possibleTypes("Link").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _linkInfo = LinkInfoImpl_ResponseAdapter.LinkInfo.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("QrCodeAppRaffle").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _qrCodeAppRaffle = QrCodeAppRaffleImpl_ResponseAdapter.QrCodeAppRaffle.fromJson(reader,
            customScalarAdapters)
      }
      // check() above smart-casts __typename to non-null, so it can fill the non-null parameter
      // directly.
      return GetPageQuery.Item1(
        __typename = __typename,
        contentFeed = _contentFeed,
        titleWithText = _titleWithText,
        teaser = _teaser,
        soundpiecePlaylist = _soundpiecePlaylist,
        slider = _slider,
        linkInfo = _linkInfo,
        qrCodeAppRaffle = _qrCodeAppRaffle
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPageQuery.Item1,
    ) {
      // __typename is written first. Each non-null fragment then writes its own fields into this
      // same object. A value with several fragments set would write all of them, in the order
      // below.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.contentFeed != null) {
        ContentFeedImpl_ResponseAdapter.ContentFeed.toJson(writer, customScalarAdapters, value.contentFeed)
      }
      if (value.titleWithText != null) {
        TitleWithTextImpl_ResponseAdapter.TitleWithText.toJson(writer, customScalarAdapters, value.titleWithText)
      }
      if (value.teaser != null) {
        TeaserImpl_ResponseAdapter.Teaser.toJson(writer, customScalarAdapters, value.teaser)
      }
      if (value.soundpiecePlaylist != null) {
        SoundpiecePlaylistImpl_ResponseAdapter.SoundpiecePlaylist.toJson(writer,
            customScalarAdapters, value.soundpiecePlaylist)
      }
      if (value.slider != null) {
        SliderImpl_ResponseAdapter.Slider.toJson(writer, customScalarAdapters, value.slider)
      }
      if (value.linkInfo != null) {
        LinkInfoImpl_ResponseAdapter.LinkInfo.toJson(writer, customScalarAdapters, value.linkInfo)
      }
      if (value.qrCodeAppRaffle != null) {
        QrCodeAppRaffleImpl_ResponseAdapter.QrCodeAppRaffle.toJson(writer, customScalarAdapters,
            value.qrCodeAppRaffle)
      }
    }
  }
}

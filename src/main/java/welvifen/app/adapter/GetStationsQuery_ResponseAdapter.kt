/*
 * Converts the GetStationsQuery JSON response to and from its Kotlin model, with one nested
 * adapter object per level. Data holds stationCollection, whose items are Item entries, each with
 * an optional bmId and a bodyCollection of Item1 entries. Parsing descends through nested fromJson
 * calls, each adapter wrapped by obj(), nullable() and list() to match the field's shape, and
 * toJson walks the same chain in the same field order. Item1 is polymorphic: it reads __typename
 * first, then rewinds the buffered object once for each fragment whose type matches and lets that
 * fragment's adapter parse it.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import welvifen.app.GetStationsQuery
import welvifen.app.fragment.ContentFeed
import welvifen.app.fragment.ContentFeedImpl_ResponseAdapter
import welvifen.app.fragment.LinkInfo
import welvifen.app.fragment.LinkInfoImpl_ResponseAdapter
import welvifen.app.fragment.Slider
import welvifen.app.fragment.SliderImpl_ResponseAdapter
import welvifen.app.fragment.SoundpiecePlaylist
import welvifen.app.fragment.SoundpiecePlaylistImpl_ResponseAdapter
import welvifen.app.fragment.Teaser
import welvifen.app.fragment.TeaserImpl_ResponseAdapter
import welvifen.app.fragment.TitleWithText
import welvifen.app.fragment.TitleWithTextImpl_ResponseAdapter

object GetStationsQuery_ResponseAdapter {
  object Data : Adapter<GetStationsQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so branch 0 in fromJson must
     * stay aligned with "stationCollection".
     */
    val RESPONSE_NAMES: List<String> = listOf("stationCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
	GetStationsQuery.Data {
      // Stays null when the key never appears, which the model accepts because stationCollection
      // is nullable.
      var _stationCollection: GetStationsQuery.StationCollection? = null
      // Reads one field per pass until selectName yields anything other than a listed index, which
      // ends the loop, so key order in the JSON does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around StationCollection.fromJson, and
          // nullable() turns a JSON null into a null collection.
          0 -> _stationCollection =
	      StationCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetStationsQuery.Data(
        stationCollection = _stationCollection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetStationsQuery.Data
    ) {
      writer.name("stationCollection")
      StationCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.stationCollection)
    }
  }

  object StationCollection : Adapter<GetStationsQuery.StationCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
	GetStationsQuery.StationCollection {
      // Unlike stationCollection, items is required: if the key never appears, this stays null and
      // the `!!` below throws NullPointerException instead of building a collection.
      var _items: List<GetStationsQuery.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and the inner nullable() allows null entries, so [null,
          // {...}] yields a two-element list whose first entry is null.
          0 -> _items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetStationsQuery.StationCollection(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetStationsQuery.StationCollection
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  object Item : Adapter<GetStationsQuery.Item> {
    /**
     * selectName maps "bmId" to 0 and "bodyCollection" to 1. For {"bodyCollection": {...}, "bmId":
     * "a"} it returns 1 and then 0, filling both variables whatever the key order.
     */
    val RESPONSE_NAMES: List<String> = listOf("bmId", "bodyCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
	GetStationsQuery.Item {
      var _bmId: String? = null
      var _bodyCollection: GetStationsQuery.BodyCollection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter lets a JSON null through, so a null bmId and a missing one end
          // up the same.
          0 -> _bmId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _bodyCollection =
	      BodyCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetStationsQuery.Item(
        bmId = _bmId,
        bodyCollection = _bodyCollection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetStationsQuery.Item
    ) {
      writer.name("bmId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bmId)
      writer.name("bodyCollection")
      BodyCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.bodyCollection)
    }
  }

  object BodyCollection : Adapter<GetStationsQuery.BodyCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
	GetStationsQuery.BodyCollection {
      // items is required here as well: a missing key leaves this null and `!!` throws
      // NullPointerException.
      var _items: List<GetStationsQuery.Item1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so Item1.fromJson can rewind it and parse the same
          // object again for every matching fragment.
          0 -> _items = Item1.obj(true).nullable().list().fromJson(reader,
	      customScalarAdapters)
          else -> break
        }
      }
      return GetStationsQuery.BodyCollection(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetStationsQuery.BodyCollection
    ) {
      writer.name("items")
      Item1.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  object Item1 : Adapter<GetStationsQuery.Item1> {
    /**
     * Only __typename is selected here; the fragment adapters read the remaining fields after each
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
	GetStationsQuery.Item1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the object has no __typename, because no fragment can be
      // chosen without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each matching fragment re-reads the buffered object from the start
      var _contentFeed: ContentFeed? = null
      val _titleWithText: TitleWithText?
      val _teaser: Teaser?
      val _soundpiecePlaylist: SoundpiecePlaylist?
      val _slider: Slider?
      var _linkInfo: LinkInfo? = null
      _contentFeed = if (possibleTypes("ContentFeed").evaluate(customScalarAdapters.adapterContext.variables(),
	  __typename, customScalarAdapters.adapterContext, null)) {
        // Goes back to the start of the buffered object, since the __typename loop has already
        // advanced the reader.
        reader.rewind()
        ContentFeedImpl_ResponseAdapter.ContentFeed.fromJson(reader, customScalarAdapters)
      } else null
      _titleWithText = if (possibleTypes("TitleWithText").evaluate(customScalarAdapters.adapterContext.variables(),
	  __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        TitleWithTextImpl_ResponseAdapter.TitleWithText.fromJson(reader, customScalarAdapters)
      } else null
      _teaser = if (possibleTypes("Teaser").evaluate(customScalarAdapters.adapterContext.variables(),
	  __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        TeaserImpl_ResponseAdapter.Teaser.fromJson(reader, customScalarAdapters)
      } else null
      _soundpiecePlaylist = if (possibleTypes("SoundpiecePlaylist").evaluate(customScalarAdapters.adapterContext.variables(),
	  __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        SoundpiecePlaylistImpl_ResponseAdapter.SoundpiecePlaylist.fromJson(reader,
	    customScalarAdapters)
      } else null
      _slider = if (possibleTypes("Slider").evaluate(customScalarAdapters.adapterContext.variables(),
	  __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        SliderImpl_ResponseAdapter.Slider.fromJson(reader, customScalarAdapters)
      } else null
      // For __typename "Link" this fills linkInfo; any other name leaves it at its null initial
      // value.
      if (possibleTypes("Link").evaluate(customScalarAdapters.adapterContext.variables(),
	  __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _linkInfo = LinkInfoImpl_ResponseAdapter.LinkInfo.fromJson(reader, customScalarAdapters)
      }
      return GetStationsQuery.Item1(
        __typename = __typename,
        contentFeed = _contentFeed,
        titleWithText = _titleWithText,
        teaser = _teaser,
        soundpiecePlaylist = _soundpiecePlaylist,
        slider = _slider,
        linkInfo = _linkInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetStationsQuery.Item1
    ) {
      // __typename is written first, ahead of any fragment fields.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment adapters write their fields into the current object with no wrapping name, so
      // each non-null fragment's fields sit beside __typename in one flat object, the same shape
      // fromJson reads.
      if (value.contentFeed != null) {
        ContentFeedImpl_ResponseAdapter.ContentFeed.toJson(writer, customScalarAdapters,
            value.contentFeed)
      }
      if (value.titleWithText != null) {
        TitleWithTextImpl_ResponseAdapter.TitleWithText.toJson(writer, customScalarAdapters,
            value.titleWithText)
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
        LinkInfoImpl_ResponseAdapter.LinkInfo.toJson(writer, customScalarAdapters,
	    value.linkInfo)
      }
    }
  }
}

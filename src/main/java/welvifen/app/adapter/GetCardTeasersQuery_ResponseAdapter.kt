/*
 * Converts the JSON response of the card teaser query to and from its Kotlin models, with one
 * Apollo Adapter per nested model. Data reads an optional collection, CardTeaserCollection reads a
 * list of Items, and each Item reads its __typename and then rewinds to parse the same object
 * again as OnCardTeaser. OnCardTeaser hands its nested objects to Sys, Image and Link, and Link
 * also rewinds so the LinkInfo fragment adapter can read its fields. Each fromJson loops on
 * selectName over RESPONSE_NAMES, and each toJson writes the same names in a fixed order.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import welvifen.app.GetCardTeasersQuery
import welvifen.app.fragment.LinkInfo
import welvifen.app.fragment.LinkInfoImpl_ResponseAdapter

// Response adapters for the models of GetCardTeasersQuery.
object GetCardTeasersQuery_ResponseAdapter {
  object Data : Adapter<GetCardTeasersQuery.Data> {
    /**
     * A name's position in RESPONSE_NAMES is the index selectName returns, so this order must
     * match the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("cardTeaserCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCardTeasersQuery.Data {
      var _cardTeaserCollection:
          GetCardTeasersQuery.CardTeaserCollection? = null
      // The loop runs until selectName gives an index with no branch; a key that never appears
      // leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() enters and leaves the nested JSON object around the Kotlin adapter, and
          // nullable() maps a JSON null to a Kotlin null.
          0 -> _cardTeaserCollection =
              GetCardTeasersQuery_ResponseAdapter.CardTeaserCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCardTeasersQuery.Data(cardTeaserCollection = _cardTeaserCollection)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCardTeasersQuery.Data) {
      writer.name("cardTeaserCollection")
      // A null collection is written as a JSON null under the same name.
      GetCardTeasersQuery_ResponseAdapter.CardTeaserCollection.obj().nullable().toJson(writer, customScalarAdapters, value.cardTeaserCollection)
    }
  }

  object CardTeaserCollection : Adapter<GetCardTeasersQuery.CardTeaserCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCardTeasersQuery.CardTeaserCollection {
      var _items: List<GetCardTeasersQuery.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array in which any element may be null; obj(true) buffers each
          // non-null element so Item.fromJson can rewind over it.
          0 -> _items =
              GetCardTeasersQuery_ResponseAdapter.Item.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // items is required: if the key is absent, the !! throws. Its elements may still be null, so
      // [null, {…}] gives a two-element list whose first entry is null.
      return GetCardTeasersQuery.CardTeaserCollection(items = _items!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCardTeasersQuery.CardTeaserCollection) {
      writer.name("items")
      GetCardTeasersQuery_ResponseAdapter.Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<GetCardTeasersQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCardTeasersQuery.Item {
      var _0__typename: String? = null
      var onCardTeaser: GetCardTeasersQuery.OnCardTeaser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read with the non-null StringAdapter and checked by the !! below, so
          // every item must carry it.
          0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of this item's object, so OnCardTeaser reads the
      // same fields again from the beginning. This only works because CardTeaserCollection wraps
      // Item with obj(true), which buffers each item.
      reader.rewind()
      // OnCardTeaser is parsed for every item whatever its __typename, so each item also needs the
      // sys object that OnCardTeaser requires.
      onCardTeaser = GetCardTeasersQuery_ResponseAdapter.OnCardTeaser.fromJson(reader, customScalarAdapters)

      return GetCardTeasersQuery.Item(
        __typename = _0__typename!!,
        onCardTeaser = onCardTeaser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCardTeasersQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The OnCardTeaser fields are written into the same JSON object as __typename, with no name
      // of their own, matching the way fromJson reads both from one object.
      GetCardTeasersQuery_ResponseAdapter.OnCardTeaser.toJson(writer, customScalarAdapters, value.onCardTeaser)
    }
  }

  object OnCardTeaser : Adapter<GetCardTeasersQuery.OnCardTeaser> {
    /**
     * These six names map in order to the indices 0 to 5 in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("sys", "appTitle", "overlineText", "image",
        "appDescription", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCardTeasersQuery.OnCardTeaser {
      var _sys: GetCardTeasersQuery.Sys? = null
      var appTitle: String? = null
      var overlineText: String? = null
      var image: GetCardTeasersQuery.Image? = null
      var appDescription: String? = null
      var link: GetCardTeasersQuery.Link? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // sys uses obj() without nullable(), and the !! on return makes it the only required
          // field of this model.
          0 -> _sys = GetCardTeasersQuery_ResponseAdapter.Sys.obj().fromJson(reader, customScalarAdapters)
          1 -> appTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> overlineText = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Image is wrapped with obj(false) because Image.fromJson never rewinds, so its object
          // needs no buffering.
          3 -> image =
              GetCardTeasersQuery_ResponseAdapter.Image.obj(false).nullable().fromJson(reader, customScalarAdapters)
          4 -> appDescription = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Link uses obj(true) because Link.fromJson rewinds its object before handing it to
          // LinkInfo.
          5 -> link =
              GetCardTeasersQuery_ResponseAdapter.Link.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Missing optional keys stay null, so an object holding only sys {id} yields a model with
      // every other field null.
      return GetCardTeasersQuery.OnCardTeaser(sys = _sys!!, appTitle = appTitle, overlineText =
          overlineText, image = image, appDescription = appDescription, link = link)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCardTeasersQuery.OnCardTeaser) {
      writer.name("sys")
      // The write order here need not match the read order, because reading matches names through
      // selectName rather than by position.
      GetCardTeasersQuery_ResponseAdapter.Sys.obj().toJson(writer, customScalarAdapters,
          value.sys)
      writer.name("appTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appTitle)
      writer.name("overlineText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.overlineText)
      writer.name("image")
      GetCardTeasersQuery_ResponseAdapter.Image.obj(false).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("appDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appDescription)
      writer.name("link")
      GetCardTeasersQuery_ResponseAdapter.Link.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }

  object Sys : Adapter<GetCardTeasersQuery.Sys> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCardTeasersQuery.Sys {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required, and the !! throws if the sys object lacks it.
      return GetCardTeasersQuery.Sys(id = _id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCardTeasersQuery.Sys) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Link : Adapter<GetCardTeasersQuery.Link> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCardTeasersQuery.Link {
      var _0__typename: String? = null
      var linkInfo: LinkInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is required here as in Item; the fragment below reads its own fields from
          // the same object.
          0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same rewind as in Item. It relies on OnCardTeaser wrapping Link with obj(
      // true) so the object can be read twice.
      reader.rewind()
      // After the rewind, the LinkInfo fragment adapter reads the link object from its start.
      linkInfo = LinkInfoImpl_ResponseAdapter.LinkInfo.fromJson(reader, customScalarAdapters)

      return GetCardTeasersQuery.Link(
        __typename = _0__typename!!,
        linkInfo = linkInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCardTeasersQuery.Link) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written flat into the link object after __typename.
      LinkInfoImpl_ResponseAdapter.LinkInfo.toJson(writer, customScalarAdapters, value.linkInfo)
    }
  }

  object Image : Adapter<GetCardTeasersQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCardTeasersQuery.Image {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url is nullable, so an image object with a null or missing url yields Image(url =
          // null).
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCardTeasersQuery.Image(url = url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCardTeasersQuery.Image) {
      writer.name("url")
      // A null url is written as a JSON null rather than left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

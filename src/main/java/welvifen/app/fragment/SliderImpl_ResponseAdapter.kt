/*
 * Converts JSON to the Slider model and back, with one adapter object for each nested class. Each
 * fromJson loops on selectName over its RESPONSE_NAMES, stores each value by its index until a
 * result falls outside the list, and then builds the data class. Each toJson writes the same keys
 * in the same order. Nested values go through the obj(), nullable() and list() wrappers, which
 * handle object braces, JSON null and arrays. Link is wrapped with obj(true), so its object is
 * buffered and can be rewound, which lets the link info adapter reread the same fields.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SliderImpl_ResponseAdapter {
  object Slider : Adapter<welvifen.app.fragment.Slider> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): welvifen.app.fragment.Slider {
      // Both fields start null and stay null when their key is absent, so a missing key and an
      // explicit JSON null give the same result.
      var sliderItemsCollection: welvifen.app.fragment.Slider.SliderItemsCollection? = null
      var title: String? = null
      loop@while(true) {
        // selectName returns the position of the next key in RESPONSE_NAMES, so the key
        // sliderItemsCollection gives 1. Any other result, such as the end of the object, leaves
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sliderItemsCollection =
              SliderItemsCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return welvifen.app.fragment.Slider(
        title = title,
        sliderItemsCollection = sliderItemsCollection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.Slider
    ) {
      // Only names and values are written here, with no beginObject or endObject, so the caller
      // must already have opened the object.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("sliderItemsCollection")
      SliderItemsCollection.obj().nullable().toJson(writer, customScalarAdapters, value.sliderItemsCollection)
    }

    /**
     * The order of this list fixes the indexes matched in fromJson: title is 0 and
     * sliderItemsCollection is 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "sliderItemsCollection")
  }

  object SliderItemsCollection : Adapter<welvifen.app.fragment.Slider.SliderItemsCollection> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): welvifen.app.fragment.Slider.SliderItemsCollection {
      var items: List<welvifen.app.fragment.Slider.Item?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself must be present, while each of its elements may be JSON null.
          0 -> items =
              Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // items!! throws NullPointerException if the items key never appeared, because the model
      // requires a non-null list.
      return welvifen.app.fragment.Slider.SliderItemsCollection(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.Slider.SliderItemsCollection
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_NAMES: List<String> = listOf("items")
  }

  object Item : Adapter<welvifen.app.fragment.Slider.Item> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): welvifen.app.fragment.Slider.Item {
      var backgroundMobile: welvifen.app.fragment.Slider.BackgroundMobile? = null
      var shortDescription: String? = null
      var title: String? = null
      var link: welvifen.app.fragment.Slider.Link? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> backgroundMobile =
              BackgroundMobile.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the link object, which Link.fromJson needs for its rewind.
          3 -> link = Link.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return welvifen.app.fragment.Slider.Item(
        backgroundMobile = backgroundMobile,
        shortDescription = shortDescription,
        title = title,
        link = link
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.Slider.Item
    ) {
      writer.name("backgroundMobile")
      BackgroundMobile.obj().nullable().toJson(writer, customScalarAdapters, value.backgroundMobile)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("link")
      Link.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }

    /**
     * The order of the keys sets the indexes 0 to 3 used in fromJson; for example, title is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("backgroundMobile", "shortDescription", "title", "link")
  }

  object BackgroundMobile : Adapter<welvifen.app.fragment.Slider.BackgroundMobile> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): welvifen.app.fragment.Slider.BackgroundMobile {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing url key leaves url null, which is the same result as an explicit JSON null.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return welvifen.app.fragment.Slider.BackgroundMobile(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.Slider.BackgroundMobile
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }

  object Link : Adapter<welvifen.app.fragment.Slider.Link> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): welvifen.app.fragment.Slider.Link {
      var __typename: String? = null
      // Only __typename is matched here, and the loop stops at the first result outside
      // RESPONSE_NAMES.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The link info fragment is read from the same object, so start over
      reader.rewind()
      // The link info adapter sees the whole object again, including __typename, and its result
      // becomes linkInfo.
      val linkInfo = LinkInfoImpl_ResponseAdapter.LinkInfo.fromJson(reader, customScalarAdapters)
      return welvifen.app.fragment.Slider.Link(
        __typename = __typename!!,
        linkInfo = linkInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.Slider.Link
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The link info fields are written into the same object right after __typename, mirroring
      // the single shared object read in fromJson.
      LinkInfoImpl_ResponseAdapter.LinkInfo.toJson(writer, customScalarAdapters, value.linkInfo)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}

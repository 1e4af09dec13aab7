/*
 * Reads and writes the Teaser fragment of a GraphQL response. Teaser.fromJson walks the teaser
 * object, hands each nested object to the adapter for its type through obj() and nullable(), and
 * builds the result. toJson writes the same names in the same order. Link is the one nested type
 * that reads its object twice: first for __typename, then, after a rewind, through the LinkInfo
 * fragment adapter. That second read is why it is wrapped with obj(true).
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TeaserImpl_ResponseAdapter {
  object AppImage : Adapter<welvifen.app.fragment.Teaser.AppImage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    /**
     * If the object has no url field, url is left null rather than failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): welvifen.app.fragment.Teaser.AppImage {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return welvifen.app.fragment.Teaser.AppImage(
      url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: welvifen.app.fragment.Teaser.AppImage) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Image : Adapter<welvifen.app.fragment.Teaser.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    /**
     * Same shape as AppImage: a single optional url.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): welvifen.app.fragment.Teaser.Image {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return welvifen.app.fragment.Teaser.Image(
      url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: welvifen.app.fragment.Teaser.Image) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Description : Adapter<welvifen.app.fragment.Teaser.Description> {
    val RESPONSE_NAMES: List<String> = listOf(
      "json"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): welvifen.app.fragment.Teaser.Description {
      var json: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter reads whatever JSON value is present, whether an object, a list or a
          // scalar, as a plain Kotlin value.
          0 -> json = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object has no json key, json is still null here and the !! throws a
      // NullPointerException. So a Description always carries a value.
      return welvifen.app.fragment.Teaser.Description(
      json = json!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: welvifen.app.fragment.Teaser.Description) {
      writer.name("json")
      AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }
  }

  object Link : Adapter<welvifen.app.fragment.Teaser.Link> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Expects a buffered reader, because it rewinds to the start of the object. Teaser.fromJson
     * provides one by wrapping this adapter with obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): welvifen.app.fragment.Teaser.Link {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is required: the !! below throws if the object has none.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The LinkInfo fragment reads its fields from the same object again
      reader.rewind()
      val _linkInfo = LinkInfoImpl_ResponseAdapter.LinkInfo.fromJson(reader,
          customScalarAdapters)

      return welvifen.app.fragment.Teaser.Link(
        __typename = __typename!!,
        linkInfo = _linkInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: welvifen.app.fragment.Teaser.Link) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // LinkInfo writes its own fields into the same JSON object, after __typename, rather than
      // nesting them under a name.
      LinkInfoImpl_ResponseAdapter.LinkInfo.toJson(writer, customScalarAdapters, value.linkInfo)
    }
  }

  object Teaser : Adapter<welvifen.app.fragment.Teaser> {
    /**
     * The index into this list picks the branch in fromJson. Reordering the list means renumbering
     * the when cases to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "overlineText",
      "appImage",
      "image",
      "description",
      "link"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): welvifen.app.fragment.Teaser {
      var title: String? = null
      var overlineText: String? = null
      var appImage: welvifen.app.fragment.Teaser.AppImage? = null
      var image: welvifen.app.fragment.Teaser.Image? = null
      var description: welvifen.app.fragment.Teaser.Description? = null
      var link: welvifen.app.fragment.Teaser.Link? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> overlineText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() moves the reader into and out of the nested object around the inner adapter.
          // nullable() returns null for a JSON null without calling that adapter.
          2 -> appImage = AppImage.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> description = Description.obj().nullable().fromJson(reader, customScalarAdapters)
          // The true asks obj to buffer the link object in memory, which is what lets
          // Link.fromJson call rewind.
          5 -> link = Link.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each var starts null and is set only when its name is met, so fields the response left out
      // stay null in the result.
      return welvifen.app.fragment.Teaser(
      title = title,
      overlineText = overlineText,
      appImage = appImage,
      image = image,
      description = description,
      link = link
      )
    }

    /**
     * Writes all six names every time, with a JSON null for each absent value, in the order the
     * fields are listed.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: welvifen.app.fragment.Teaser) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("overlineText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.overlineText)
      writer.name("appImage")
      AppImage.obj().nullable().toJson(writer, customScalarAdapters, value.appImage)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("description")
      Description.obj().nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("link")
      Link.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)
    }
  }
}

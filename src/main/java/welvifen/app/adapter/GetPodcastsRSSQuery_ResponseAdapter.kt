/*
 * Converts the JSON response of GetPodcastsRSSQuery to and from its Kotlin data classes using
 * Apollo adapters. Parsing descends from Data to PodcastCollection, then to a list of Item, then
 * to each item's Sys and Cover. Each nested object goes through the matching adapter wrapped in
 * obj(), which opens and closes the JSON object around the inner fromJson or toJson. Every
 * fromJson gathers fields into local variables by their index in RESPONSE_NAMES and builds the
 * data class once the loop stops. Every toJson writes the same names in a fixed order, and the
 * adapters keep no state beyond these constant name lists.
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
import welvifen.app.GetPodcastsRSSQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
object GetPodcastsRSSQuery_ResponseAdapter {

  /**
   * @see GetPodcastsRSSQuery.Data
   */
  object Data : Adapter<GetPodcastsRSSQuery.Data> {
    /**
     * The position of each name matters: selectName returns an index into this list, and the when
     * branches in fromJson match on that index.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "podcastCollection"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastsRSSQuery.Data {
      var podcastCollection: GetPodcastsRSSQuery.PodcastCollection? = null

      // Reads one field per pass and leaves the loop at the first selectName result that no branch
      // handles.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> podcastCollection = PodcastCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If podcastCollection never appeared, it stays null and Data is still built with a null
      // collection.
      return GetPodcastsRSSQuery.Data(
        podcastCollection = podcastCollection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastsRSSQuery.Data) {
      writer.name("podcastCollection")
      // The nullable() wrapper writes a JSON null when value.podcastCollection is null instead of
      // calling the object adapter.
      PodcastCollection.obj().nullable().toJson(writer, customScalarAdapters, value.podcastCollection)
    }
  }

  /**
   * @see GetPodcastsRSSQuery.PodcastCollection
   */
  object PodcastCollection : Adapter<GetPodcastsRSSQuery.PodcastCollection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "items"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastsRSSQuery.PodcastCollection {
      var items: List<GetPodcastsRSSQuery.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON array is read element by element, and each element may be null; for example,
          // [null, {...}] becomes a two-item list whose first entry is null.
          0 -> items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // items is required: if the field never appeared, the !! throws a NullPointerException
      // instead of building the collection.
      return GetPodcastsRSSQuery.PodcastCollection(
        items = items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastsRSSQuery.PodcastCollection) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * @see GetPodcastsRSSQuery.Item
   */
  object Item : Adapter<GetPodcastsRSSQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf(
      "sys",
      "title",
      "cover",
      "rssFeedUrl"
    )

    /**
     * For example, {"sys":{"id":"a"},"title":null} yields Item(sys = Sys("a"), title = null, cover
     * = null, rssFeedUrl = null), because every field except sys may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastsRSSQuery.Item {
      var sys: GetPodcastsRSSQuery.Sys? = null
      var title: String? = null
      var cover: GetPodcastsRSSQuery.Cover? = null
      var rssFeedUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // sys has no nullable() wrapper, so it is read straight through the object adapter
          // rather than through a null check.
          0 -> sys = Sys.obj().fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cover = Cover.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> rssFeedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only sys is forced with !!, so a response without sys fails here while missing title,
      // cover or rssFeedUrl stay null.
      return GetPodcastsRSSQuery.Item(
        sys = sys!!,
        title = title,
        cover = cover,
        rssFeedUrl = rssFeedUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastsRSSQuery.Item) {
      // Fields are written in the same order as RESPONSE_NAMES, and each nullable field is emitted
      // as JSON null rather than left out.
      writer.name("sys")
      Sys.obj().toJson(writer, customScalarAdapters, value.sys)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("cover")
      Cover.obj().nullable().toJson(writer, customScalarAdapters, value.cover)
      writer.name("rssFeedUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rssFeedUrl)
    }
  }

  /**
   * @see GetPodcastsRSSQuery.Cover
   */
  object Cover : Adapter<GetPodcastsRSSQuery.Cover> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastsRSSQuery.Cover {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Cover object without url still parses, and its url stays null.
      return GetPodcastsRSSQuery.Cover(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastsRSSQuery.Cover) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @see GetPodcastsRSSQuery.Sys
   */
  object Sys : Adapter<GetPodcastsRSSQuery.Sys> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastsRSSQuery.Sys {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter, unlike NullableStringAdapter, is used for id because the Sys class
          // needs a non-null string.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If id never appeared, the !! throws a NullPointerException, and that exception propagates
      // up through Item's parsing.
      return GetPodcastsRSSQuery.Sys(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastsRSSQuery.Sys) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

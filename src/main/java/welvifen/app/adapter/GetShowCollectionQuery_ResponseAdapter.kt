/*
 * Converts a show-collection response between JSON and the GetShowCollectionQuery model classes
 * through Apollo's Adapter interface, with one adapter per nested object. Data hands off to
 * ShowCollection, which reads a list of Item, and Item reads Sys, Description, Cover and Station.
 * Each fromJson loops on selectName over its RESPONSE_NAMES, fills the matching local, stops on
 * any unmatched result and then builds the model. Each toJson writes the same names in the same
 * order. The adapters handle only an object's fields, so nested objects are always reached through
 * obj().
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import welvifen.app.GetShowCollectionQuery

internal object GetShowCollectionQuery_ResponseAdapter {
  object Data : Adapter<GetShowCollectionQuery.Data> {
    /**
     * The position of each name in this list is the index the when below matches on, so the list
     * and the branches must be changed together.
     */
    val RESPONSE_NAMES: List<String> = listOf("showCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowCollectionQuery.Data {
      // Stays null if "showCollection" never appears, which Data accepts because the field is
      // nullable.
      var showCollection: GetShowCollectionQuery.ShowCollection? = null

      while (true) {
        // selectName gives the index in RESPONSE_NAMES of the next field; any other result falls
        // to else and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null become a Kotlin null instead of being handed to the object
          // adapter.
          0 -> showCollection =
              ShowCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShowCollectionQuery.Data(
        showCollection = showCollection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetShowCollectionQuery.Data,
    ) {
      writer.name("showCollection")
      ShowCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.showCollection)
    }
  }

  object ShowCollection : Adapter<GetShowCollectionQuery.ShowCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowCollectionQuery.ShowCollection {
      // This is declared nullable only so the code can tell whether "items" was read; the model
      // itself takes a non-null list.
      var items: List<GetShowCollectionQuery.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() is applied before list(), so single elements may be null but the list
          // itself may not.
          0 -> items =
              Item.obj().nullable().list().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // If "items" never appeared, items!! throws NullPointerException and the whole response
      // fails to parse.
      return GetShowCollectionQuery.ShowCollection(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetShowCollectionQuery.ShowCollection,
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  object Item : Adapter<GetShowCollectionQuery.Item> {
    /**
     * The indices are sys 0, title 1, description 2, cover 3 and station 4; for example, a "cover"
     * key returns 3 and takes the Cover branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("sys", "title", "description", "cover",
        "station")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowCollectionQuery.Item {
      var sys: GetShowCollectionQuery.Sys? = null
      var title: String? = null
      var description: GetShowCollectionQuery.Description? = null
      var cover: GetShowCollectionQuery.Cover? = null
      var station: GetShowCollectionQuery.Station? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other fields, sys has no nullable() wrapper, and together with sys!! below
          // this makes it required.
          0 -> sys = Sys.obj().fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description =
              Description.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> cover = Cover.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> station =
              Station.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only sys is forced here, so an item with just "sys" still builds, with the other four
      // fields null.
      return GetShowCollectionQuery.Item(
        sys = sys!!,
        title = title,
        description = description,
        cover = cover,
        station = station
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetShowCollectionQuery.Item,
    ) {
      // All five names are written even when their values are null; the nullable adapters then
      // write a JSON null.
      writer.name("sys")
      Sys.obj().toJson(writer, customScalarAdapters, value.sys)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Description.obj().nullable().toJson(writer, customScalarAdapters,
          value.description)
      writer.name("cover")
      Cover.obj().nullable().toJson(writer, customScalarAdapters, value.cover)
      writer.name("station")
      Station.obj().nullable().toJson(writer, customScalarAdapters, value.station)
    }
  }

  object Description : Adapter<GetShowCollectionQuery.Description> {
    val RESPONSE_NAMES: List<String> = listOf("json")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowCollectionQuery.Description {
      // This is typed Any? because AnyAdapter returns whatever JSON value is found, whether map,
      // list, string, number or boolean.
      var json: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> json = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // json!! throws if "json" is missing or was read as null, so a Description is never built
      // without content.
      return GetShowCollectionQuery.Description(
        json = json!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetShowCollectionQuery.Description,
    ) {
      writer.name("json")
      AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }
  }

  object Cover : Adapter<GetShowCollectionQuery.Cover> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowCollectionQuery.Cover {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url is optional, so a Cover is still built when the key is absent.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShowCollectionQuery.Cover(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetShowCollectionQuery.Cover,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Station : Adapter<GetShowCollectionQuery.Station> {
    val RESPONSE_NAMES: List<String> = listOf("siblingShortName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowCollectionQuery.Station {
      var siblingShortName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The field is optional, so an empty station object gives a Station with a null
          // siblingShortName.
          0 -> siblingShortName =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShowCollectionQuery.Station(
        siblingShortName = siblingShortName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetShowCollectionQuery.Station,
    ) {
      writer.name("siblingShortName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siblingShortName)
    }
  }

  object Sys : Adapter<GetShowCollectionQuery.Sys> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowCollectionQuery.Sys {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter has no null handling, and id!! below turns a missing "id" into a
          // NullPointerException, so every Sys carries an id.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShowCollectionQuery.Sys(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetShowCollectionQuery.Sys,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

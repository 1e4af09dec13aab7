/*
 * Turns the JSON response of GetMultipleModeratorsQuery into its Kotlin data classes and writes
 * them back as JSON. Reading flows downward: Data reads an optional ProfileCollection, which reads
 * a list of nullable Items, and each Item reads a required Sys and an optional Image. Each adapter
 * object holds no mutable state. Every fromJson gathers fields into local variables and builds the
 * result once no more expected names are read. Every toJson writes all of its fields in a fixed
 * order, null ones included.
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
import welvifen.app.GetMultipleModeratorsQuery

object GetMultipleModeratorsQuery_ResponseAdapter {

  object Data : Adapter<GetMultipleModeratorsQuery.Data> {
    /**
     * The position of each name here is the index that selectName returns for it.
     */
    val RESPONSE_NAMES: List<String> = listOf("profileCollection")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetMultipleModeratorsQuery.Data {
      var profileCollection: GetMultipleModeratorsQuery.ProfileCollection? = null
      // Any return value other than 0 ends the loop, so the object is complete once no further
      // "profileCollection" field is read.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // Wrapping with obj() adapts an object adapter to read a nested JSON object, and
        // nullable() lets an explicit JSON null become a null profileCollection.
        profileCollection = ProfileCollection.obj().nullable().fromJson(reader, customScalarAdapters)
      }
      return GetMultipleModeratorsQuery.Data(profileCollection)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMultipleModeratorsQuery.Data) {
      writer.name("profileCollection")
      ProfileCollection.obj().nullable().toJson(writer, customScalarAdapters, value.profileCollection)
    }
  }

  object Item : Adapter<GetMultipleModeratorsQuery.Item> {
    /**
     * Indexes 0, 1 and 2 map to the branches of the when below, so reordering this list changes
     * which field each branch fills.
     */
    val RESPONSE_NAMES: List<String> = listOf("sys", "image", "title")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetMultipleModeratorsQuery.Item {
      var sys: GetMultipleModeratorsQuery.Sys? = null
      var image: GetMultipleModeratorsQuery.Image? = null
      var title: String? = null
      while (true) {
        // Any result outside 0..2 ends the object; sys!! then throws if "sys" never appeared,
        // while a missing image or title stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sys = Sys.obj().fromJson(reader, customScalarAdapters)
          1 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return GetMultipleModeratorsQuery.Item(sys!!, image, title)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMultipleModeratorsQuery.Item) {
      writer.name("sys")
      Sys.obj().toJson(writer, customScalarAdapters, value.sys)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Sys : Adapter<GetMultipleModeratorsQuery.Sys> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetMultipleModeratorsQuery.Sys {
      var id: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        id = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // A response without "id" makes this throw, because Sys requires a non-null id.
      return GetMultipleModeratorsQuery.Sys(id!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMultipleModeratorsQuery.Sys) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Image : Adapter<GetMultipleModeratorsQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetMultipleModeratorsQuery.Image {
      var url: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // A missing or null "url" yields Image(null) rather than an error.
        url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return GetMultipleModeratorsQuery.Image(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMultipleModeratorsQuery.Image) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object ProfileCollection : Adapter<GetMultipleModeratorsQuery.ProfileCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetMultipleModeratorsQuery.ProfileCollection {
      var items: List<GetMultipleModeratorsQuery.Item?>? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // The list itself must be present, but each entry may be null; for example,
        // {"items":[null,{"sys":{"id":"a"}}]} gives [null, Item(Sys("a"), null, null)].
        items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
      }
      // Throws if "items" was absent, since the collection requires a list.
      return GetMultipleModeratorsQuery.ProfileCollection(items!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMultipleModeratorsQuery.ProfileCollection) {
      writer.name("items")
      // Null entries are written as JSON nulls, so the list keeps its length and order.
      Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }
}

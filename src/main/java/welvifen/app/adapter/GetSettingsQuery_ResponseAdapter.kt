/*
 * Converts the JSON of a settings GraphQL response to and from the model classes in
 * GetSettingsQuery, with one stateless adapter object per model type. Reading starts at Data and
 * descends through SettingsCollection to its Item entries, then through each Item's
 * WatchOverviewFiltersCollection to Item1 entries. Each Item1 resolves by __typename into a
 * Profile, Category or Format fragment, and each fragment carries an id object. Every fromJson
 * keeps one local per field, loops on selectName to fill them, then builds the model, using !! for
 * required fields. Every toJson writes the same keys in RESPONSE_NAMES order.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import welvifen.app.GetSettingsQuery

/**
 * The nested adapters refer to one another through obj(), which adds the begin/end of each nested
 * JSON object around the inner adapter. The adapters themselves read and write only the fields
 * inside an object.
 */
public object GetSettingsQuery_ResponseAdapter {

  /**
   * Field adapters sorted alphabetically
   */
  public object Data : Adapter<GetSettingsQuery.Data> {
    /**
     * The position of a name in this list is the number selectName returns for it and the branch
     * of the when that handles it, so the list and the branches must be changed together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("settingsCollection")

    /**
     * Reads the root object. A response without settingsCollection still yields a Data, with
     * settingsCollection left null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSettingsQuery.Data {
      var _settingsCollection: GetSettingsQuery.SettingsCollection? = null

      // The loop runs until selectName returns a number that is not a listed index. That sends it
      // to the else branch, which ends reading of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null here become a null settingsCollection instead of failing
          // inside the object adapter.
          0 -> _settingsCollection = SettingsCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSettingsQuery.Data(
        settingsCollection = _settingsCollection
      )
    }

    override fun toJson(
        writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSettingsQuery.Data
    ) {
      // The key is written even when settingsCollection is null, in which case the nullable
      // adapter writes a JSON null value.
      writer.name("settingsCollection")
      SettingsCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.settingsCollection)
    }
  }

  public object Item : Adapter<GetSettingsQuery.Item> {
    /**
     * The eleven names map to the eleven when branches by position. For example, "bmBaseUrl" sits
     * at index 6, so selectName returns 6 for it and branch 6 stores it in _bmBaseUrl.
     */
    public val RESPONSE_NAMES: List<String> = listOf("watchOverviewFiltersCollection",
        "appAgbUrl", "appDataProtectionUrl", "appImpressumUrl", "bmChannels", "bmPlayouts",
        "bmBaseUrl", "minAndroidVersion", "preRollRate", "androidMinVersion",
        "jwPlayerSignatureExpiration")

    /**
     * Every field of an Item is optional, so no field is checked after the loop. A JSON object
     * with none of these keys still produces an Item whose fields are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSettingsQuery.Item {
      var _watchOverviewFiltersCollection:
          GetSettingsQuery.WatchOverviewFiltersCollection? = null
      var _appAgbUrl: String? = null
      var _appDataProtectionUrl: String? = null
      var _appImpressumUrl: String? = null
      var _bmChannels: String? = null
      var _bmPlayouts: String? = null
      var _bmBaseUrl: String? = null
      var _minAndroidVersion: String? = null
      // preRollRate and jwPlayerSignatureExpiration are read as Int through NullableIntAdapter.
      // All other scalar fields are read as String.
      var _preRollRate: Int? = null
      var _androidMinVersion: String? = null
      var _jwPlayerSignatureExpiration: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _watchOverviewFiltersCollection =
              WatchOverviewFiltersCollection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _appAgbUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _appDataProtectionUrl =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _appImpressumUrl =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _bmChannels = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _bmPlayouts = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _bmBaseUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _minAndroidVersion =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _preRollRate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _androidMinVersion =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _jwPlayerSignatureExpiration =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any key that never appeared in the input keeps its initial null here.
      return GetSettingsQuery.Item(
        watchOverviewFiltersCollection = _watchOverviewFiltersCollection,
        appAgbUrl = _appAgbUrl,
        appDataProtectionUrl = _appDataProtectionUrl,
        appImpressumUrl = _appImpressumUrl,
        bmChannels = _bmChannels,
        bmPlayouts = _bmPlayouts,
        bmBaseUrl = _bmBaseUrl,
        minAndroidVersion = _minAndroidVersion,
        preRollRate = _preRollRate,
        androidMinVersion = _androidMinVersion,
        jwPlayerSignatureExpiration = _jwPlayerSignatureExpiration
      )
    }

    /**
     * All eleven keys are written unconditionally, so a field that was missing on input comes out
     * as an explicit JSON null on output.
     */
    override fun toJson(
        writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSettingsQuery.Item
    ) {
      writer.name("watchOverviewFiltersCollection")
      WatchOverviewFiltersCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.watchOverviewFiltersCollection)
      writer.name("appAgbUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appAgbUrl)
      writer.name("appDataProtectionUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.appDataProtectionUrl)
      writer.name("appImpressumUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appImpressumUrl)
      writer.name("bmChannels")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bmChannels)
      writer.name("bmPlayouts")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bmPlayouts)
      writer.name("bmBaseUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bmBaseUrl)
      writer.name("minAndroidVersion")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.minAndroidVersion)
      writer.name("preRollRate")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.preRollRate)
      writer.name("androidMinVersion")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.androidMinVersion)
      writer.name("jwPlayerSignatureExpiration")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.jwPlayerSignatureExpiration)
    }
  }

  /**
   * Reads one filter entry whose contents depend on its __typename. At most one of the three
   * fragment fields gets filled, because each check below names a single, different type.
   */
  public object Item1 : Adapter<GetSettingsQuery.Item1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSettingsQuery.Item1 {
      // StringAdapter rejects a JSON null, so __typename must be a real string for this entry to
      // parse.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Without __typename no fragment can be chosen, so parsing stops here rather than returning
      // an entry that cannot be matched to a type.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var onProfile: GetSettingsQuery.OnProfile? = null
      var onCategory: GetSettingsQuery.OnCategory? = null
      var onFormat: GetSettingsQuery.OnFormat? = null
      // The check is true only when __typename is "Profile". For example, __typename "Category"
      // skips this block, fills onCategory below and leaves onProfile and onFormat null.
      if (possibleTypes("Profile").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The __typename loop has already consumed part of the object, so the reader must be
        // rewound before each fragment adapter reads the same object again from its start.
        // Rewinding only works because WatchOverviewFiltersCollection builds this adapter with
        // obj(true), which buffers the object.
        reader.rewind()
        onProfile = OnProfile.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Category").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onCategory = OnCategory.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Format").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFormat = OnFormat.fromJson(reader, customScalarAdapters)
      }


      // An unrecognised __typename such as "Foo" still returns an Item1, carrying only __typename
      // with all three fragment fields null.
      return GetSettingsQuery.Item1(
        __typename = __typename,
        onProfile = onProfile,
        onCategory = onCategory,
        onFormat = onFormat
      )
    }

    /**
     * Fragment fields are written directly into the same JSON object as __typename, not nested
     * under a key of their own, which mirrors how fromJson reads them from that one object.
     */
    override fun toJson(
        writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSettingsQuery.Item1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing at all, so only the fields of the matching type appear in
      // the output.
      if (value.onProfile != null) {
        OnProfile.toJson(writer, customScalarAdapters, value.onProfile)
      }
      if (value.onCategory != null) {
        OnCategory.toJson(writer, customScalarAdapters, value.onCategory)
      }
      if (value.onFormat != null) {
        OnFormat.toJson(writer, customScalarAdapters, value.onFormat)
      }
    }
  }

  /**
   * Fragment adapter for Category entries. It reads title and sys from the same object that Item1
   * already inspected for __typename.
   */
  public object OnCategory : Adapter<GetSettingsQuery.OnCategory> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "sys")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSettingsQuery.OnCategory {
      var _title: String? = null
      var _sys: GetSettingsQuery.Sys1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sys = Sys1.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // sys is required, so an entry of this type without a sys object throws a
      // NullPointerException here. A missing title simply stays null.
      return GetSettingsQuery.OnCategory(
        title = _title,
        sys = _sys!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSettingsQuery.OnCategory
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("sys")
      Sys1.obj().toJson(writer, customScalarAdapters,
          value.sys)
    }
  }

  /**
   * Same shape and rules as OnCategory: optional title, required sys. It differs only in building
   * a Sys2 for Format entries.
   */
  public object OnFormat : Adapter<GetSettingsQuery.OnFormat> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "sys")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSettingsQuery.OnFormat {
      var _title: String? = null
      var _sys: GetSettingsQuery.Sys2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sys = Sys2.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetSettingsQuery.OnFormat(
        title = _title,
        sys = _sys!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSettingsQuery.OnFormat
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("sys")
      Sys2.obj().toJson(writer, customScalarAdapters,
          value.sys)
    }
  }

  /**
   * Same shape and rules as OnCategory, producing a Sys for Profile entries.
   */
  public object OnProfile : Adapter<GetSettingsQuery.OnProfile> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "sys")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSettingsQuery.OnProfile {
      var _title: String? = null
      var _sys: GetSettingsQuery.Sys? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sys = Sys.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetSettingsQuery.OnProfile(
        title = _title,
        sys = _sys!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSettingsQuery.OnProfile
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("sys")
      Sys.obj().toJson(writer, customScalarAdapters,
          value.sys)
    }
  }

  /**
   * Wraps the list of settings items. The list itself is required, while each element may be null.
   */
  public object SettingsCollection : Adapter<GetSettingsQuery.SettingsCollection> {
    public val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSettingsQuery.SettingsCollection {
      var _items: List<GetSettingsQuery.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() wraps the nullable element adapter, so null entries survive as nulls in the
          // list instead of being dropped.
          0 -> _items =
              Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing items key throws here. An empty JSON array yields an empty list and passes.
      return GetSettingsQuery.SettingsCollection(
        items = _items!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSettingsQuery.SettingsCollection
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Reads an object holding only an id string, used by OnProfile.
   */
  public object Sys : Adapter<GetSettingsQuery.Sys> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSettingsQuery.Sys {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so a JSON null id fails while reading
          // instead of being stored as null.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A sys object without an id key throws a NullPointerException here.
      return GetSettingsQuery.Sys(
        id = _id!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSettingsQuery.Sys
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same shape and rules as Sys, producing the id type used by OnCategory.
   */
  public object Sys1 : Adapter<GetSettingsQuery.Sys1> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSettingsQuery.Sys1 {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSettingsQuery.Sys1(
        id = _id!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSettingsQuery.Sys1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same shape and rules as Sys, producing the id type used by OnFormat.
   */
  public object Sys2 : Adapter<GetSettingsQuery.Sys2> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSettingsQuery.Sys2 {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSettingsQuery.Sys2(
        id = _id!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSettingsQuery.Sys2
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the list of filter entries inside a settings Item. The list is required, and each entry
   * is decoded by Item1 according to its __typename.
   */
  public object WatchOverviewFiltersCollection :
      Adapter<GetSettingsQuery.WatchOverviewFiltersCollection> {
    public val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSettingsQuery.WatchOverviewFiltersCollection {
      var _items: List<GetSettingsQuery.Item1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the outside in: list() handles the JSON array, nullable() lets an
          // element be JSON null, and obj(true) opens each element object with buffering so that
          // Item1 can rewind it.
          0 -> _items =
              Item1.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing items key throws here, even though the enclosing Item treats this whole
      // collection as optional.
      return GetSettingsQuery.WatchOverviewFiltersCollection(
        items = _items!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSettingsQuery.WatchOverviewFiltersCollection
    ) {
      writer.name("items")
      // Writing uses the same adapter chain as reading, so null elements are written back as JSON
      // nulls within the array.
      Item1.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }
}

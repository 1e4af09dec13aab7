/*
 * Converts the QrCodeAppRaffle fragment between JSON and its Kotlin data classes, one Adapter
 * object per type. The top-level QrCodeAppRaffle adapter reads a flat object and hands every
 * nested object to its child adapter (Sys, HelpScreenBody and the four url-only adapters) through
 * obj(), which supplies the enclosing braces. Reading matches each key by its position in a
 * RESPONSE_NAMES list, so a list and its when branches must stay in step. Writing emits every
 * field, in a fixed order, into an object the caller has already opened.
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

/**
 * Groups the adapters; the outer adapter names its children without qualification, so they resolve
 * to the nested objects here rather than to the data classes.
 */
public object QrCodeAppRaffleImpl_ResponseAdapter {
  /**
   * Maps the whole fragment; only sys is required, and every other field may be missing or null.
   */
  public object QrCodeAppRaffle : Adapter<welvifen.app.fragment.QrCodeAppRaffle> {
    /**
     * Position in this list is the key's index from selectName, so "qrDrawVideo" at index 11 lands
     * in branch 11; inserting or reordering a name without renumbering the when branches sends
     * values into the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("helpScreenBody", "freeChanceDrawVideo",
        "homeFreeChanceTitle", "loseStateText", "sharedBackgroundImage", "homeFreeChanceText",
        "userCodeHelperText", "teaserTitle", "teaserText", "teaserOverline", "teaserImage",
        "qrDrawVideo", "sys", "winStateText")

    /**
     * Accepts keys in any order, fills one local per key, and builds the result once the loop
     * ends, so a field missing from the JSON stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        welvifen.app.fragment.QrCodeAppRaffle {
      // The locals start as null so that an absent key and an explicit JSON null give the same
      // result for nullable fields.
      var helpScreenBody: welvifen.app.fragment.QrCodeAppRaffle.HelpScreenBody? = null
      var freeChanceDrawVideo: welvifen.app.fragment.QrCodeAppRaffle.FreeChanceDrawVideo? = null
      var homeFreeChanceTitle: String? = null
      var loseStateText: String? = null
      var sharedBackgroundImage: welvifen.app.fragment.QrCodeAppRaffle.SharedBackgroundImage? = null
      var homeFreeChanceText: String? = null
      var userCodeHelperText: String? = null
      var teaserTitle: String? = null
      var teaserText: String? = null
      var teaserOverline: String? = null
      var teaserImage: welvifen.app.fragment.QrCodeAppRaffle.TeaserImage? = null
      var qrDrawVideo: welvifen.app.fragment.QrCodeAppRaffle.QrDrawVideo? = null
      var sys: welvifen.app.fragment.QrCodeAppRaffle.Sys? = null
      var winStateText: String? = null

      // Runs until selectName returns a value outside 0..13, which the else branch turns into the
      // loop exit.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null through as null, and obj() parses the non-null case as a
          // nested object with HelpScreenBody.
          0 -> helpScreenBody = HelpScreenBody.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> freeChanceDrawVideo = FreeChanceDrawVideo.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> homeFreeChanceTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> loseStateText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> sharedBackgroundImage = SharedBackgroundImage.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> homeFreeChanceText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> userCodeHelperText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> teaserTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> teaserText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> teaserOverline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> teaserImage = TeaserImage.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> qrDrawVideo = QrDrawVideo.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike its siblings, this adapter is not wrapped in nullable(), because sys is
          // non-nullable in the result.
          12 -> sys = Sys.obj().fromJson(reader, customScalarAdapters)
          13 -> winStateText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no "sys" key was read, sys!! throws a NullPointerException, so a response without sys
      // fails here and yields no partial object.
      return welvifen.app.fragment.QrCodeAppRaffle(
          helpScreenBody = helpScreenBody,
          freeChanceDrawVideo = freeChanceDrawVideo,
          homeFreeChanceTitle = homeFreeChanceTitle,
          loseStateText = loseStateText,
          sharedBackgroundImage = sharedBackgroundImage,
          homeFreeChanceText = homeFreeChanceText,
          userCodeHelperText = userCodeHelperText,
          teaserTitle = teaserTitle,
          teaserText = teaserText,
          teaserOverline = teaserOverline,
          teaserImage = teaserImage,
          qrDrawVideo = qrDrawVideo,
          sys = sys!!,
          winStateText = winStateText
        )
    }

    /**
     * Writes all fourteen names even when their values are null, so the output always carries the
     * full key set; it does not open or close the object itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.QrCodeAppRaffle
    ) {
      // The names here are written as literals, in the same order as RESPONSE_NAMES, so a field
      // renamed in one place must be renamed in the other.
      writer.name("helpScreenBody")
      HelpScreenBody.obj().nullable().toJson(writer, customScalarAdapters, value.helpScreenBody)
      writer.name("freeChanceDrawVideo")
      FreeChanceDrawVideo.obj().nullable().toJson(writer, customScalarAdapters, value.freeChanceDrawVideo)
      writer.name("homeFreeChanceTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.homeFreeChanceTitle)
      writer.name("loseStateText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loseStateText)
      writer.name("sharedBackgroundImage")
      SharedBackgroundImage.obj().nullable().toJson(writer, customScalarAdapters,
          value.sharedBackgroundImage)
      writer.name("homeFreeChanceText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.homeFreeChanceText)
      writer.name("userCodeHelperText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userCodeHelperText)
      writer.name("teaserTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teaserTitle)
      writer.name("teaserText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teaserText)
      writer.name("teaserOverline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teaserOverline)
      writer.name("teaserImage")
      TeaserImage.obj().nullable().toJson(writer, customScalarAdapters, value.teaserImage)
      writer.name("qrDrawVideo")
      QrDrawVideo.obj().nullable().toJson(writer, customScalarAdapters, value.qrDrawVideo)
      writer.name("sys")
      // Writes sys without nullable() because the property is non-nullable.
      Sys.obj().toJson(writer, customScalarAdapters, value.sys)
      writer.name("winStateText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.winStateText)
    }
  }

  /**
   * Reads the object under "sys", whose only field, id, must be present.
   */
  public object Sys : Adapter<welvifen.app.fragment.QrCodeAppRaffle.Sys> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        welvifen.app.fragment.QrCodeAppRaffle.Sys {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not nullable, so a JSON null for id does not yield null here.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "id" key leaves id null and makes id!! throw.
      return welvifen.app.fragment.QrCodeAppRaffle.Sys(
          id = id!!
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.QrCodeAppRaffle.Sys
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Carries the "json" value as an untyped Any, so it can hold whatever structure the server
   * returns.
   */
  public object HelpScreenBody : Adapter<welvifen.app.fragment.QrCodeAppRaffle.HelpScreenBody> {
    public val RESPONSE_NAMES: List<String> = listOf("json")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        welvifen.app.fragment.QrCodeAppRaffle.HelpScreenBody {
      var json: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter reads the value at the cursor, whether it is a string, number, boolean,
          // list or map.
          0 -> json = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The value is required, so an object lacking "json" throws here instead of producing a
      // HelpScreenBody.
      return welvifen.app.fragment.QrCodeAppRaffle.HelpScreenBody(
          json = json!!
        )
    }

    /**
     * Writes the stored value back through AnyAdapter, which must be a type it can serialize.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.QrCodeAppRaffle.HelpScreenBody
    ) {
      writer.name("json")
      AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }
  }

  /**
   * This adapter and the three below it share one shape: a single optional url, which stays null
   * when the key is absent or null.
   */
  public object FreeChanceDrawVideo : Adapter<welvifen.app.fragment.QrCodeAppRaffle.FreeChanceDrawVideo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        welvifen.app.fragment.QrCodeAppRaffle.FreeChanceDrawVideo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated "url" key overwrites the earlier value, so the last occurrence wins.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url can be null here, so unlike sys and json it needs no null check.
      return welvifen.app.fragment.QrCodeAppRaffle.FreeChanceDrawVideo(
          url = url
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.QrCodeAppRaffle.FreeChanceDrawVideo
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes the url under "sharedBackgroundImage" with the same rules as
   * FreeChanceDrawVideo.
   */
  public object SharedBackgroundImage : Adapter<welvifen.app.fragment.QrCodeAppRaffle.SharedBackgroundImage> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        welvifen.app.fragment.QrCodeAppRaffle.SharedBackgroundImage {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return welvifen.app.fragment.QrCodeAppRaffle.SharedBackgroundImage(
          url = url
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.QrCodeAppRaffle.SharedBackgroundImage
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes the url under "teaserImage" with the same rules as FreeChanceDrawVideo.
   */
  public object TeaserImage : Adapter<welvifen.app.fragment.QrCodeAppRaffle.TeaserImage> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        welvifen.app.fragment.QrCodeAppRaffle.TeaserImage {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return welvifen.app.fragment.QrCodeAppRaffle.TeaserImage(
          url = url
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.QrCodeAppRaffle.TeaserImage
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes the url under "qrDrawVideo" with the same rules as FreeChanceDrawVideo.
   */
  public object QrDrawVideo : Adapter<welvifen.app.fragment.QrCodeAppRaffle.QrDrawVideo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        welvifen.app.fragment.QrCodeAppRaffle.QrDrawVideo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return welvifen.app.fragment.QrCodeAppRaffle.QrDrawVideo(
          url = url
        )
    }

    /**
     * Writes "url" even when it is null, so the key is always present in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: welvifen.app.fragment.QrCodeAppRaffle.QrDrawVideo
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

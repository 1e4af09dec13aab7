/*
 * Converts the JSON response of QrCodeRaffleQuery to and from its Kotlin model classes with
 * Apollo's streaming JsonReader and JsonWriter. Data reads the single qrCodeAppRaffle field and
 * hands that object to QrCodeAppRaffle. QrCodeAppRaffle passes nested objects on to
 * HelpScreenBody, FreeChanceDrawVideo, QrDrawVideo, SharedBackgroundImage and Sys, and reads plain
 * strings with the string adapters. Each reader matches keys against its RESPONSE_NAMES list and
 * branches on the returned index, so a name's position in that list and its when branch must
 * agree. Writers emit the same keys in list order.
 */
package welvifen.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import welvifen.app.QrCodeRaffleQuery

object QrCodeRaffleQuery_ResponseAdapter {
  object Data : Adapter<QrCodeRaffleQuery.Data> {
    /**
     * The index that selectName returns is a position in this list, so branch 0 below is tied to
     * its only entry.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "qrCodeAppRaffle"
    )

    /**
     * Loops until selectName yields no further listed field, then builds Data. If the
     * qrCodeAppRaffle key is missing, the field stays null. The method opens and closes no object
     * itself, so the reader must already be inside the response object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QrCodeRaffleQuery.Data {
      var qrCodeAppRaffle: QrCodeRaffleQuery.QrCodeAppRaffle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the object's braces are consumed around its
          // fromJson. nullable() lets a JSON null produce null instead of entering the object.
          0 -> qrCodeAppRaffle = QrCodeAppRaffle.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->
      return QrCodeRaffleQuery.Data(
        qrCodeAppRaffle = qrCodeAppRaffle
      )
        }
      }
    }

    /**
     * Writes only the name and value pair, so the caller must open and close the enclosing JSON
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QrCodeRaffleQuery.Data,
    ) {
      writer.name("qrCodeAppRaffle")
      QrCodeAppRaffle.obj().nullable().toJson(writer, customScalarAdapters, value.qrCodeAppRaffle)
    }
  }

  object QrCodeAppRaffle : Adapter<QrCodeRaffleQuery.QrCodeAppRaffle> {
    /**
     * Order matters: index 5 is "title", so a selectName result of 5 lands in the title branch.
     * Inserting a name earlier in the list would shift every later index and require renumbering
     * the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "helpScreenBody",
      "freeChanceDrawVideo",
      "homeFreeChanceTitle",
      "loseStateText",
      "sharedBackgroundImage",
      "title",
      "userCodeHelperText",
      "qrDrawVideo",
      "sys",
      "winStateText",
      "homeFreeChanceText"
    )

    /**
     * Every local starts as null and is set when its key appears, so a repeated key overwrites the
     * earlier value. Only the else branch leaves the loop, by returning the built object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QrCodeRaffleQuery.QrCodeAppRaffle {
      var helpScreenBody: QrCodeRaffleQuery.HelpScreenBody? = null
      var freeChanceDrawVideo: QrCodeRaffleQuery.FreeChanceDrawVideo? = null
      var homeFreeChanceTitle: String? = null
      var loseStateText: String? = null
      var sharedBackgroundImage: QrCodeRaffleQuery.SharedBackgroundImage? = null
      var title: String? = null
      var userCodeHelperText: String? = null
      var qrDrawVideo: QrCodeRaffleQuery.QrDrawVideo? = null
      var sys: QrCodeRaffleQuery.Sys? = null
      var winStateText: String? = null
      var homeFreeChanceText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> helpScreenBody = HelpScreenBody.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> freeChanceDrawVideo = FreeChanceDrawVideo.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> homeFreeChanceTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> loseStateText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> sharedBackgroundImage = SharedBackgroundImage.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> userCodeHelperText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> qrDrawVideo = QrDrawVideo.obj().nullable().fromJson(reader, customScalarAdapters)
          // sys is the only object here read without nullable(), so a JSON null in this position
          // is not accepted. If the key is absent, the sys!! in the return throws
          // NullPointerException instead of producing an object.
          8 -> sys = Sys.obj().fromJson(reader, customScalarAdapters)
          9 -> winStateText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> homeFreeChanceText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            return QrCodeRaffleQuery.QrCodeAppRaffle(
              helpScreenBody = helpScreenBody,
              freeChanceDrawVideo = freeChanceDrawVideo,
              homeFreeChanceTitle = homeFreeChanceTitle,
              loseStateText = loseStateText,
              sharedBackgroundImage = sharedBackgroundImage,
              title = title,
              userCodeHelperText = userCodeHelperText,
              qrDrawVideo = qrDrawVideo,
              sys = sys!!,
              winStateText = winStateText,
              homeFreeChanceText = homeFreeChanceText
            )
        }
      }
    }

    /**
     * Writes all eleven fields in the same order as RESPONSE_NAMES. Absent nullable objects and
     * strings are written as JSON null, while sys is always written as an object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QrCodeRaffleQuery.QrCodeAppRaffle,
    ) {
      writer.name("helpScreenBody")
      HelpScreenBody.obj().nullable().toJson(writer, customScalarAdapters, value.helpScreenBody)

      writer.name("freeChanceDrawVideo")
      FreeChanceDrawVideo.obj().nullable().toJson(writer, customScalarAdapters, value.freeChanceDrawVideo)

      writer.name("homeFreeChanceTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.homeFreeChanceTitle)

      writer.name("loseStateText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loseStateText)

      writer.name("sharedBackgroundImage")
      SharedBackgroundImage.obj().nullable().toJson(writer, customScalarAdapters, value.sharedBackgroundImage)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("userCodeHelperText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userCodeHelperText)

      writer.name("qrDrawVideo")
      QrDrawVideo.obj().nullable().toJson(writer, customScalarAdapters, value.qrDrawVideo)

      writer.name("sys")
      // value.sys must be non-null here, because the adapter is not wrapped in nullable(), which
      // matches how the field is read.
      Sys.obj().toJson(writer, customScalarAdapters, value.sys)

      writer.name("winStateText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.winStateText)

      writer.name("homeFreeChanceText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.homeFreeChanceText)
    }
  }

  object HelpScreenBody : Adapter<QrCodeRaffleQuery.HelpScreenBody> {
    val RESPONSE_NAMES: List<String> = listOf(
      "json"
    )

    /**
     * The json field can hold any JSON shape, and AnyAdapter turns it into maps, lists or scalar
     * values. The return requires the field: if the key never appears, json!! throws
     * NullPointerException, and so does an explicit JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QrCodeRaffleQuery.HelpScreenBody {
      var json: kotlin.Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> json = AnyAdapter.fromJson(reader, customScalarAdapters)
          else ->
      return QrCodeRaffleQuery.HelpScreenBody(
        json = json!!
      )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QrCodeRaffleQuery.HelpScreenBody,
    ) {
      writer.name("json")
      // AnyAdapter writes the stored maps, lists and scalars back out as JSON.
      AnyAdapter.toJson(writer, customScalarAdapters, value.json)
    }
  }

  /**
   * Reads a single nullable url, so a missing key or a JSON null gives url = null rather than an
   * error.
   */
  object FreeChanceDrawVideo : Adapter<QrCodeRaffleQuery.FreeChanceDrawVideo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QrCodeRaffleQuery.FreeChanceDrawVideo {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->
      return QrCodeRaffleQuery.FreeChanceDrawVideo(
        url = url
      )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QrCodeRaffleQuery.FreeChanceDrawVideo,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Has the same structure as FreeChanceDrawVideo and differs only in the model class it builds.
   * Any change to one url adapter has to be repeated in the others.
   */
  object QrDrawVideo : Adapter<QrCodeRaffleQuery.QrDrawVideo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QrCodeRaffleQuery.QrDrawVideo {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->
      return QrCodeRaffleQuery.QrDrawVideo(
        url = url
      )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QrCodeRaffleQuery.QrDrawVideo,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * A third url-only adapter with the same null handling: if url is absent, the image object is
   * still created with url = null.
   */
  object SharedBackgroundImage : Adapter<QrCodeRaffleQuery.SharedBackgroundImage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QrCodeRaffleQuery.SharedBackgroundImage {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->
      return QrCodeRaffleQuery.SharedBackgroundImage(
        url = url
      )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QrCodeRaffleQuery.SharedBackgroundImage,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Unlike the url adapters, this one requires a value: id is read with StringAdapter, which takes
   * no JSON null.
   */
  object Sys : Adapter<QrCodeRaffleQuery.Sys> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    /**
     * If the id key never appears, id!! throws NullPointerException, so every Sys built here
     * carries an id string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QrCodeRaffleQuery.Sys {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            return QrCodeRaffleQuery.Sys(
              id = id!!
            )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QrCodeRaffleQuery.Sys,
    ) {
      writer.name("id")
      // Writes id as a JSON string. There is no null case, because value.id has to be non-null to
      // pass to StringAdapter.
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

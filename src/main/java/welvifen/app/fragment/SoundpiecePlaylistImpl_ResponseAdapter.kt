/*
 * Turns a playlist object from a GraphQL response into a SoundpiecePlaylist and writes one back
 * out. fromJson fills its two fields by name, and toJson writes them in the same order.
 */
package welvifen.app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SoundpiecePlaylistImpl_ResponseAdapter {
  object SoundpiecePlaylist : Adapter<welvifen.app.fragment.SoundpiecePlaylist> {
    /**
     * Order matters here: the index that selectName returns is the position in this list, so 0
     * means title and 1 means soundpieces.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "soundpieces"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): welvifen.app.fragment.SoundpiecePlaylist {
      var title: String? = null
      var soundpieces: Any? = null
      while (true) {
        // selectName gives -1 once the object has no more known fields, which ends the loop. Any
        // field the response left out stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> soundpieces = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return welvifen.app.fragment.SoundpiecePlaylist(
      title = title,
      soundpieces = soundpieces
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: welvifen.app.fragment.SoundpiecePlaylist) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("soundpieces")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.soundpieces)
    }
  }
}

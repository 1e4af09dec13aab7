/*
 * Room type converters that store a nested string array and a moderator array as JSON text, using
 * Gson in both directions.
 */
package welvifen.app.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import welvifen.app.models.StationResponseModerator

object Converters {
    @TypeConverter
    fun fromString(value: String?): Array<Array<String>> {
        // The anonymous TypeToken subclass keeps the nested array type available to Gson at
        // runtime.
        val listType: Type = object : TypeToken<Array<Array<String>>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromTargetArray(list: Array<Array<String>>): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun moderatorsFromString(value: String?): Array<StationResponseModerator>? =
        Gson().fromJson(value, Array<StationResponseModerator>::class.java)

    @TypeConverter
    fun fromModerators(moderators: Array<StationResponseModerator>?): String? = Gson().toJson(moderators)
}

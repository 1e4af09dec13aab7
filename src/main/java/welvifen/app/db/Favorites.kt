/*
 * Holds the table name, the schema and a cursor reader for the favorites table. Each row holds a
 * text id and an integer date.
 */
package welvifen.app.db

import android.database.Cursor

object Favorites {
    const val TABLE_NAME = "favorites"
    private const val COLUMN_ID = "id"
    private const val COLUMN_FAVORITE_DATE = "date"
    const val CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            COLUMN_ID + " TEXT PRIMARY KEY NOT NULL, " +
            COLUMN_FAVORITE_DATE + " INTEGER NOT NULL); "

    fun parseCursor(cursor: Cursor): String {
        // The date column is never read.
        return cursor.getString(cursor.getColumnIndex(COLUMN_ID))
    }
}

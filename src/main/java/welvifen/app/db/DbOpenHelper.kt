/*
 * A plain SQLite helper for the energy.db file, whose only table holds favorites. onCreate builds
 * that table, and allPreviouslyLiked reads every stored id back.
 */
package welvifen.app.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DbOpenHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    override fun onCreate(db: SQLiteDatabase) {
        // The transaction makes table creation all or nothing. Without setTransactionSuccessful,
        // endTransaction rolls the change back.
        db.beginTransaction()
        try {
            db.execSQL(Favorites.CREATE)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Upgrades do nothing, so raising the version leaves the existing schema unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    public override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
    }

    val allPreviouslyLiked: List<String>
        get() {
            val videos: MutableList<String> = ArrayList()
            val selectQuery = "SELECT  * FROM " + Favorites.TABLE_NAME
            val db = writableDatabase
            val cursor = db.rawQuery(selectQuery, null)
            // moveToFirst returns false on an empty table, which gives an empty list.
            if (cursor.moveToFirst()) {
                do {
                    videos.add(Favorites.parseCursor(cursor))
                } while (cursor.moveToNext())
            }
            cursor.close()
            return videos
        }

    companion object {
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "energy.db"
    }
}

/*
 * Defines the filament database, version 1, with a single table. The table has an autoincrement
 * dbKey primary key, a required position and four nullable text columns; IF NOT EXISTS leaves an
 * existing table untouched.
 */
package braverio.acerfid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's filament database: one table, filament_table, in the file filament_database.
 */
public final class filamentDB extends room.RoomDatabase {
    public filamentDB(Context context) {
        super(context, "filament_database", 1, "filament_table");
    }

    @Override
    protected void createAllTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `filament_table` (`dbKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filament_position` INTEGER NOT NULL, `filament_name` TEXT, `filament_id` TEXT, `filament_vendor` TEXT, `filament_param` TEXT)");
    }
}

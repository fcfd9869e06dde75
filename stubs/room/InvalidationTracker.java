// Stand-in for Room's InvalidationTracker: triggers that flag a table as changed in a temporary log.
package room;

import sqlite.SqlStatement;

public final class InvalidationTracker {
    private static final String[] OPERATIONS = {"INSERT", "UPDATE", "DELETE"};
    private final String[] tables;
    private SqlStatement synced;

    public InvalidationTracker(String... tables) {
        this.tables = tables;
    }

    /** Creates, once per database, the log table and one trigger per tracked table and operation. */
    public synchronized void syncTriggers(SqlStatement db) {
        if (synced == db) {
            return;
        }
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int id = 0; id < tables.length; id++) {
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)", new Object[] {id});
            for (String operation : OPERATIONS) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tables[id] + "_" + operation
                        + "` AFTER " + operation + " ON `" + tables[id]
                        + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = " + id + "; END");
            }
        }
        synced = db;
    }
}

/*
 * Supplies the insert for filament_table: createQuery gives SQL with six placeholders in column
 * order, and bind fills them from a FilamentRecord. Key and position are bound as longs, and the
 * text fields as strings or NULL.
 */
package braverio.acerfid.ui;

import braverio.acerfid.filamentDB;

public final class FilamentInsertion extends room.SharedStatement {
    public final int kind;

    public FilamentInsertion(filamentDB db, int kind) {
        super(db);
        this.kind = kind;
    }

    /**
     * OR ABORT makes an explicit key that already exists fail, which FilamentDatabaseTest sees as
     * SQLiteConstraintException.
     */
    @Override
    public final String createQuery() {
        // nullif turns a dbKey of 0 into NULL, so SQLite assigns the next key.
        return "INSERT OR ABORT INTO `filament_table` (`dbKey`,`filament_position`,`filament_name`,`filament_id`,`filament_vendor`,`filament_param`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    public final void bind(sqlite.DbStatement stmt, FilamentRecord rec) {
        stmt.bindLong(1, rec.dbKey);
        stmt.bindLong(2, rec.filamentPosition);
        // The text columns use placeholders 3 to 6, so element i binds at i + 3, and a null field
        // binds NULL.
        String[] text = {rec.filamentName, rec.filamentId, rec.filamentVendor, rec.filamentParam};
        for (int i = 0; i < text.length; i++) {
            if (text[i] == null) {
                stmt.bindNull(i + 3);
            } else {
                stmt.bindString(i + 3, text[i]);
            }
        }
    }
}

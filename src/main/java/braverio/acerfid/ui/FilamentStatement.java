/*
 * Supplies a shared statement's SQL by kind: 0 deletes the row matching dbKey, any other kind
 * updates all six columns, with the old dbKey as the seventh placeholder and ABORT stopping on
 * conflict.
 */
package braverio.acerfid.ui;

import braverio.acerfid.filamentDB;

public final class FilamentStatement extends room.SharedStatement {
    public final int kind;

    public FilamentStatement(filamentDB db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `filament_table` WHERE `dbKey` = ?";
            default:
                return "UPDATE OR ABORT `filament_table` SET `dbKey` = ?,`filament_position` = ?,`filament_name` = ?,`filament_id` = ?,`filament_vendor` = ?,`filament_param` = ? WHERE `dbKey` = ?";
        }
    }
}

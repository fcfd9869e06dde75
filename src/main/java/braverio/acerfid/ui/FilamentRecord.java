/*
 * One row of filament_table; dbKey identifies the row for the delete and update statements.
 */
package braverio.acerfid.ui;

public final class FilamentRecord {
    public int dbKey;
    public int filamentPosition;
    public String filamentName;
    public String filamentId;
    public String filamentVendor;
    public String filamentParam;
}

// Stand-in for Room's CursorUtil: column lookup that fails loudly.
package dbutil;

import android.database.Cursor;

public final class CursorUtil {
    /** Throws IllegalArgumentException when the cursor has no such column. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}

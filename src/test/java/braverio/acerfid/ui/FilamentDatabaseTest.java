/*
 * Tests FilamentHelper over a real filamentDB: an insert, count, find and delete round trip,
 * refusal of main-thread calls, and rollback of a failed insert. offMain runs each call on a new
 * single-thread executor and waits. It rethrows the call's own exception in place of
 * ExecutionException, so assertThrows sees SQLiteConstraintException. record builds a row from a
 * chosen key and name, with the other fields fixed.
 */
package braverio.acerfid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import braverio.acerfid.filamentDB;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilamentDatabaseTest {
    private final FilamentHelper dao = new FilamentHelper(new filamentDB(RuntimeEnvironment.getApplication()));

    private static <T> T offMain(Callable<T> call) throws Exception {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    private static FilamentRecord record(int key, String name) {
        FilamentRecord rec = new FilamentRecord();
        rec.dbKey = key;
        rec.filamentPosition = 3;
        rec.filamentName = name;
        rec.filamentId = "SN1";
        rec.filamentVendor = "Generic";
        rec.filamentParam = "190|220|50|60";
        return rec;
    }

    @Test
    public void insertCountFindAndDeleteRoundTrip() throws Exception {
        // Both rows use key 0, so SQLite assigns keys 1 and 2 and "Generic PETG" gets 2.
        offMain(() -> { dao.insertFilament(record(0, "Generic PLA")); dao.insertFilament(record(0, "Generic PETG")); return null; });
        assertEquals(2, (int) offMain(dao::countFilaments));
        FilamentRecord found = offMain(() -> dao.findFilamentByName("Generic PETG"));
        assertEquals(2, found.dbKey);
        assertEquals(3, found.filamentPosition);
        assertEquals("Generic PETG", found.filamentName);
        assertEquals("SN1", found.filamentId);
        assertEquals("Generic", found.filamentVendor);
        assertEquals("190|220|50|60", found.filamentParam);
        assertNull(offMain(() -> dao.findFilamentByName("Unknown")));
        // A null name finds nothing; the call does not fail.
        assertNull(offMain(() -> dao.findFilamentByName(null)));
        offMain(() -> { dao.deleteFilament(found); return null; });
        assertNull(offMain(() -> dao.findFilamentByName("Generic PETG")));
        assertEquals(1, (int) offMain(dao::countFilaments));
    }

    @Test
    public void everyCallRefusesTheMainThread() {
        // These calls run on the test's main thread, where each one throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> dao.insertFilament(record(0, "A")));
        assertThrows(IllegalStateException.class, dao::countFilaments);
        assertThrows(IllegalStateException.class, () -> dao.findFilamentByName("A"));
        assertThrows(IllegalStateException.class, () -> dao.deleteFilament(record(1, "A")));
    }

    @Test
    public void failedInsertRollsBack() throws Exception {
        // Key 7 is given explicitly, so a second insert with key 7 aborts and leaves the count at
        // 1 and no ABS row. The next auto-assigned key then follows the highest used, giving 8.
        offMain(() -> { dao.insertFilament(record(7, "Generic PLA")); return null; });
        assertThrows(android.database.sqlite.SQLiteConstraintException.class,
                () -> offMain(() -> { dao.insertFilament(record(7, "Generic ABS")); return null; }));
        assertEquals(1, (int) offMain(dao::countFilaments));
        assertNull(offMain(() -> dao.findFilamentByName("Generic ABS")));
        offMain(() -> { dao.insertFilament(record(0, "Generic ABS")); return null; });
        assertEquals(8, offMain(() -> dao.findFilamentByName("Generic ABS")).dbKey);
    }
}

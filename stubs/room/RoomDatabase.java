// Stand-in for Room's RoomDatabase (androidx.room): opens the app's SQLite file and runs its queries.
package room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import sqlite.DbStatement;
import sqlite.SqlStatement;

/**
 * Unlike Room's RoomDatabase, this stub takes no builder, so main-thread queries can never be
 * allowed.
 */
public abstract class RoomDatabase {
    public final InvalidationTracker invalidationTracker;
    private final SQLiteOpenHelper helper;
    private final OpenHelper openHelper = new OpenHelper();
    private SqlStatement writable;

    protected RoomDatabase(Context context, String name, int version, String... tables) {
        this.invalidationTracker = new InvalidationTracker(tables);
        this.helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Any version change throws, since unlike Room no migration can be supplied.
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
            }
        };
    }

    /** Creates the schema in a new database file. */
    protected abstract void createAllTables(SQLiteDatabase db);

    public final class OpenHelper {
        public synchronized SqlStatement getWritableDatabase() {
            if (writable == null) {
                writable = new SqlStatement(helper.getWritableDatabase());
            }
            return writable;
        }
    }

    public OpenHelper getOpenHelper() {
        return openHelper;
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Refuses a call from a thread other than the one that holds the open transaction. */
    public void assertNotSuspendingTransaction() {
        // Room instead refuses calls from a coroutine inherited from a suspending transaction, not
        // calls from another thread.
        Thread owner = getOpenHelper().getWritableDatabase().transactionThread;
        if (owner != null && owner != Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database from another thread while a transaction is open on " + owner.getName());
        }
    }

    public DbStatement compileStatement(String sql) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return getOpenHelper().getWritableDatabase().compileStatement(sql);
    }

    /** Rolls the transaction back unless it was marked successful. */
    public void endTransaction() {
        // Unlike Room, no invalidation refresh follows the last end.
        getOpenHelper().getWritableDatabase().endTransaction();
    }

    public Cursor query(RoomQuery query) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return getOpenHelper().getWritableDatabase().database.rawQueryWithFactory((db, driver, table, program) -> {
            for (int i = 1; i <= query.argCount; i++) {
                if (query.args[i] == null) {
                    program.bindNull(i);
                } else {
                    program.bindString(i, query.args[i]);
                }
            }
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}

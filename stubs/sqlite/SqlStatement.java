// Stand-in for androidx.sqlite's framework database wrapper around android.database.sqlite.SQLiteDatabase.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * Unlike FrameworkSQLiteDatabase, this stub tracks a transaction owner thread: each begin sets it,
 * and an end that leaves no transaction clears it.
 */
public final class SqlStatement {
    public final SQLiteDatabase database;
    /** The thread that holds the open transaction, or null. */
    public volatile Thread transactionThread;

    public SqlStatement(SQLiteDatabase database) {
        this.database = database;
    }

    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    public void beginTransaction() {
        database.beginTransaction();
        transactionThread = Thread.currentThread();
    }

    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
        transactionThread = Thread.currentThread();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
        if (!database.inTransaction()) {
            transactionThread = null;
        }
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        database.execSQL(sql, args);
    }

    public DbStatement compileStatement(String sql) {
        return new DbStatement(database.compileStatement(sql));
    }
}

// Stand-in for Room's SharedSQLiteStatement: one compiled statement shared by whoever holds its flag.
package room;

import java.util.concurrent.atomic.AtomicBoolean;

import lazy.LazyValue;
import sqlite.DbStatement;

public abstract class SharedStatement {
    public final RoomDatabase database;
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public final LazyValue<DbStatement> lazyStatement = new LazyValue<DbStatement>() {
        @Override
        protected DbStatement initialize() {
            return createNewStatement();
        }
    };

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public DbStatement createNewStatement() {
        return database.compileStatement(createQuery());
    }

    /** Frees the shared statement's flag when the given statement is the shared one. */
    public void release(DbStatement statement) {
        if (statement == lazyStatement.getValue()) {
            lock.set(false);
        }
    }
}

// Stand-in for Room's RoomSQLiteQuery: a pooled query with its bound arguments (1-based).
package room;

import java.util.ArrayDeque;

public final class RoomQuery {
    private static final ArrayDeque<RoomQuery> POOL = new ArrayDeque<>();
    public String sql;
    public int argCount;
    public String[] args;

    public static RoomQuery acquire(String sql, int argCount) {
        RoomQuery query;
        synchronized (POOL) {
            query = POOL.poll();
        }
        if (query == null) {
            query = new RoomQuery();
        }
        query.sql = sql;
        query.argCount = argCount;
        query.args = new String[argCount + 1];
        return query;
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    public void bindString(String value, int index) {
        args[index] = value;
    }

    /** Hands the query back to the pool; it must not be used afterwards. */
    public void release() {
        synchronized (POOL) {
            if (POOL.size() < 15) {
                POOL.add(this);
            }
        }
    }
}

/*
 * Holds Room's insertion adapter for Task rows. The adapter compiles the INSERT once for the
 * database and copies each Task's fields into its three parameters in column order, through
 * insertionAdapter.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts Task rows. The caller wraps handle() in the database's own transaction.
 */
public final class TaskDao_Impl implements TaskDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Task> insertionAdapter;

    public TaskDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Task>(database) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so SQLite generates the next id.
                return "INSERT OR ABORT INTO `Task` (`id`,`mobile`,`request`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Task task) {
                // Parameter indexes are 1-based and follow the column list: 1 is id, 2 is mobile,
                // 3 is request.
                statement.bindLong(1, task.id);
                // A null string has to go through bindNull, since the framework's bindString
                // refuses null; the column then stores SQL NULL.
                if (task.mobile == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, task.mobile);
                }
                if (task.request == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, task.request);
                }
            }
        };
    }
}

package unnamed;

import androidx.room.Dao;

/**
 * DAO of the Task table. Its one implementation, TaskDao_Impl, holds the insert that
 * DashboardActivity runs.
 */
@Dao
public interface TaskDao {
}

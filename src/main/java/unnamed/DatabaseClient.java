package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.jalretix.chharo.DB.AppDatabase;

/**
 * Holds the app's one Room database. Callers create the instance under a lock on this class.
 */
public class DatabaseClient {
    public static DatabaseClient instance;
    public AppDatabase appDatabase;

    public DatabaseClient(Context context) {
        // Room finds the generated AppDatabase_Impl by name.
        appDatabase = Room.databaseBuilder(context, AppDatabase.class, "tasks.db").build();
    }
}

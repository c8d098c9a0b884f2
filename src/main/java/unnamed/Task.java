package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the local Task table (see AppDatabase_Impl): a generated id, the mobile number and
 * the request it belongs to.
 */
@Entity
public class Task {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String mobile;
    public String request;
}

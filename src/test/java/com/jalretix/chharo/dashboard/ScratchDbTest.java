package com.jalretix.chharo.dashboard;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import com.jalretix.chharo.DB.AppDatabase_Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DatabaseClient;
import unnamed.Task;
import unnamed.TaskDao_Impl;

@RunWith(RobolectricTestRunner.class)
public class ScratchDbTest {
    @Test
    public void inserts() {
        DatabaseClient c = new DatabaseClient(ApplicationProvider.getApplicationContext());
        AppDatabase_Impl db = (AppDatabase_Impl) c.appDatabase;
        TaskDao_Impl dao = new TaskDao_Impl(db);
        Task t = new Task(); t.mobile = "m"; t.request = "r";
        db.beginTransaction();
        try { dao.insertionAdapter.handle(t); db.setTransactionSuccessful(); } finally { db.endTransaction(); }
        Cursor cur = db.query("SELECT mobile FROM Task", null);
        cur.moveToFirst();
        assertEquals("m", cur.getString(0));
    }
}

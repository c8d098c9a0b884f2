/*
 * Declares the Room database whose only entity is Task, at schema version 1.
 */
package com.jalretix.chharo.DB;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.Task;

@Database(entities = {Task.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
}

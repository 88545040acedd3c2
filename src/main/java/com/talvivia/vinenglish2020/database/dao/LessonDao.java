/*
 * Declares the Room DAO for Topic rows in the Lesson table, with a replacing insert and an
 * observable lookup by id.
 */
package com.talvivia.vinenglish2020.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.talvivia.vinenglish2020.model.Topic;

@Dao
public interface LessonDao {
    /**
     * REPLACE: a Topic with an existing key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Topic lesson);

    /**
     * Observers see null when no Lesson row has the id, and a fresh value after writes to the
     * table.
     */
    @Query("SELECT * FROM Lesson WHERE id = :id")
    LiveData<Topic> findById(String id);
}

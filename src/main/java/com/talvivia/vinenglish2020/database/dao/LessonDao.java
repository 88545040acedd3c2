package com.talvivia.vinenglish2020.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.talvivia.vinenglish2020.model.Topic;

@Dao
public interface LessonDao {
    /**
     * 1 is REPLACE, so a Topic with an existing key overwrites the stored row.
     */
    @Insert(onConflict = 1)
    void insert(Topic lesson);

    /**
     * Yields null until a Lesson row matches the id.
     */
    @Query("SELECT * FROM Lesson WHERE id = :id")
    LiveData<Topic> findById(String id);
}

package com.talvivia.vinenglish2020.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.talvivia.vinenglish2020.model.QuizQuestion;

@Dao
public interface ContentDao {
    /**
     * REPLACE: a row with the same key is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuizQuestion quizQuestion);

    /**
     * Emits null while no row matches, and emits again on every change to Content.
     */
    @Query("SELECT * FROM Content WHERE id = :id")
    LiveData<QuizQuestion> findById(String id);
}

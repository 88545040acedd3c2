/*
 * Declares the Room DAO for CourseDetail rows in the coursestructure table: one replacing insert
 * and a lookup by id.
 */
package com.talvivia.vinenglish2020.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.talvivia.vinenglish2020.model.CourseDetail;

@Dao
public interface CourseStructureDao {
    /**
     * REPLACE: inserting a course with an existing id overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CourseDetail course);

    /**
     * The returned LiveData re-reads the row after each write to the table and holds null when no
     * row has the id.
     */
    @Query("SELECT * FROM coursestructure WHERE id = :id")
    LiveData<CourseDetail> findById(String id);

}

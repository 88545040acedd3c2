/*
 * Declares the profile table operations for Room: insert replaces a conflicting row, and
 * getProfile returns LiveData holding the row whose u_id equals userId.
 */
package com.talvivia.vinenglish2020.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.talvivia.vinenglish2020.model.User;

@Dao
public interface ProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Query("SELECT * FROM profile WHERE u_id = :userId")
    LiveData<User> getProfile(String userId);
}

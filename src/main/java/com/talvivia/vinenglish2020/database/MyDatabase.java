/*
 * Defines the app's Room database over five entity classes and hands out one lazily built shared
 * instance through getInstance, from which callers take the four DAOs whose implementations Room
 * supplies. The version number must rise whenever the entity list or any entity's columns change,
 * since Room checks the stored schema against these classes when it opens the file.
 */
package com.talvivia.vinenglish2020.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import com.talvivia.vinenglish2020.database.converter.DateConverter;
import com.talvivia.vinenglish2020.database.dao.ContentDao;
import com.talvivia.vinenglish2020.database.dao.CourseStructureDao;
import com.talvivia.vinenglish2020.database.dao.LessonDao;
import com.talvivia.vinenglish2020.database.dao.ProfileDao;
import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.QuizJson;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.model.User;

/**
 * The converters listed here apply across every entity and DAO of this database, so Date fields
 * are stored through DateConverter without per-field annotations.
 */
@TypeConverters({DateConverter.class, QuizJson.class})
@Database(entities = {User.class, Course.class, CourseDetail.class, Topic.class, QuizQuestion.class}, version = 2)
public abstract class MyDatabase extends RoomDatabase {

    // Volatile so that the null written by clearInstance is seen by a thread that next enters
    // getInstance.
    private static volatile MyDatabase instance;

    // Returns one shared database per process. Only the application context is kept, so the
    // singleton never holds an Activity. A file of an older version, which has no migration, is
    // emptied and made anew.
    public static synchronized MyDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    MyDatabase.class, "VinEnglish")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    // Drops the cached reference, so the next getInstance call builds a new database object.
    public static void clearInstance() {
        instance = null;
    }

    // --- DAO ---
    public abstract ProfileDao profileDao();

    public abstract CourseStructureDao courseStructureDao();

    public abstract ContentDao contentDao();

    public abstract LessonDao lessonDao();

}

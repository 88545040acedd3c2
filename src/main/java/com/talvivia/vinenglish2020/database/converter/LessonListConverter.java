/*
 * Turns a list of Topic into JSON text for a single column and back, using Gson;
 * CourseStructureDaoImpl calls both methods directly when it writes and reads listLesson.
 */
package com.talvivia.vinenglish2020.database.converter;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvivia.vinenglish2020.model.Topic;

import java.lang.reflect.Type;
import java.util.List;

public class LessonListConverter {

    @TypeConverter
    public static List<Topic> toLessonList(String str) {
        // The anonymous TypeToken keeps the element type Topic at runtime, so Gson builds Topic
        // objects rather than generic maps.
        Type listType = new TypeToken<List<Topic>>(){}.getType();
        return new Gson().fromJson(str, listType);
    }

    @TypeConverter
    public static String toJsonString(List<Topic> lessons) {
        return new Gson().toJson(lessons);
    }
}

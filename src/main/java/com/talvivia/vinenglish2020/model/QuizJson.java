/*
 * Room type converter pair that stores a List<QuizQuestion> as one JSON string and rebuilds it
 * with Gson.
 */
package com.talvivia.vinenglish2020.model;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class QuizJson {
    @TypeConverter
    public static List<QuizQuestion> fromJson(String jsonString) {
        // The TypeToken keeps the element type, so the elements come back as QuizQuestion objects
        // rather than generic maps.
        Type type = new TypeToken<List<QuizQuestion>>() {
        }.getType();
        return new Gson().fromJson(jsonString, type);
    }

    @TypeConverter
    public static String toJson(List<QuizQuestion> list) {
        return new Gson().toJson(list);
    }
}

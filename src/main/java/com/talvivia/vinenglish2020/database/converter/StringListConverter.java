/*
 * Same JSON round trip as the lesson converter, here for a plain list of String values held in one
 * text column.
 */
package com.talvivia.vinenglish2020.database.converter;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StringListConverter {

    @TypeConverter
    public static List<String> toStringList(String str) {
        // The TypeToken carries the List<String> element type past erasure to Gson.
        Type listType = new TypeToken<List<String>>(){}.getType();
        return new Gson().fromJson(str, listType);
    }

    @TypeConverter
    public static String toJsonString(List<String> strings) {
        return new Gson().toJson(strings);
    }
}

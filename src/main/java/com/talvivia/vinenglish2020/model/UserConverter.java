/*
 * Room type converters between a User list and JSON text; Topic reuses them to carry its
 * participants through a Parcel.
 */
package com.talvivia.vinenglish2020.model;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class UserConverter {

    @TypeConverter
    public static List<User> parseUserList(String str) {
        // The anonymous TypeToken subclass keeps the User element type that erasure would drop.
        Type listType = new TypeToken<List<User>>(){}.getType();
        // A fresh Gson per call; null input gives null, and malformed text throws
        // JsonSyntaxException.
        return new Gson().fromJson(str, listType);
    }

    @TypeConverter
    public static String serializeUserList(List<User> users) {
        // A null list is written as the text "null", which reads back as null.
        return new Gson().toJson(users);
    }
}

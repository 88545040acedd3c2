/*
 * Read-only holder filled by Gson; with no setters, values come only from parsed JSON, and missing
 * keys leave null strings.
 */
package com.talvivia.vinenglish2020.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A notification from the backend; a push message carries the same JSON in its "data" entry.
 */
public class Announcement {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * Raw date text; nothing here parses it.
     */
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * 1 when the user has already read it.
     */
    @Expose
    @SerializedName("read_status")
    private int readStatus;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getReadStatus() {
        return readStatus;
    }
}

/*
 * Plain Gson model for an achievement entry, with getters and setters that only read and write
 * fields. Every field carries both @Expose and @SerializedName, so it is filled the same way by a
 * default Gson and by a Gson that requires @Expose. It is neither a Room entity nor Parcelable, so
 * it only lives in memory after parsing.
 */
package com.talvivia.vinenglish2020.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Achievement {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("achievement")
    @Expose
    private int achievement;
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Filled from the JSON key u_id, not from a key matching the field name.
     */
    @SerializedName("u_id")
    @Expose
    private String userId;

    public int getAchievement() {
        return achievement;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

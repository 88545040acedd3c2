package com.talvivia.vinenglish2020.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Achievement {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Field names are crossed with their JSON keys: the int comes from "achievement", the String
     * from "active". The getters follow the keys, not the fields.
     */
    @SerializedName("achievement")
    @Expose
    private int active;
    @SerializedName("active")
    @Expose
    private String achievement;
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
    @SerializedName("u_id")
    @Expose
    private String userId;

    /**
     * Returns the int read from the "achievement" key.
     */
    public int getAchievement() {
        return active;
    }

    public void setAchievement(int active) {
        this.active = active;
    }

    /**
     * Returns the String read from the "active" key.
     */
    public String getActive() {
        return achievement;
    }

    public void setActive(String achievement) {
        this.achievement = achievement;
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

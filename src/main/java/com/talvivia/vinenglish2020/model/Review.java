/*
 * Gson-only model for a review, holding four strings and a double star rating. It is neither a
 * Room entity nor Parcelable. No field has @Expose, so a Gson that requires @Expose would leave
 * every field null or 0. The fields are package-private, so classes in this package can read them
 * without the accessors.
 */
package com.talvivia.vinenglish2020.model;

import com.google.gson.annotations.SerializedName;

public class Review {
    @SerializedName("name")
    String name;
    @SerializedName("avatar")
    String avatar;
    @SerializedName("content")
    String content;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @SerializedName("date")
    String date;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    /**
     * A double, so fractional ratings from the star key keep their fraction.
     */
    @SerializedName("star")
    double star;

}

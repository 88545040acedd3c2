/*
 * Groups Topic lists under the JSON keys image, video, conversation and general. A key missing
 * from the reply leaves its list null rather than empty, so callers must check before iterating.
 */
package com.talvivia.vinenglish2020.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The season courses' four rows of topics.
 */
public class ContentCategories {
    @Expose
    @SerializedName("image")
    private List<Topic> image;
    @Expose
    @SerializedName("video")
    private List<Topic> video;
    @Expose
    @SerializedName("conversation")
    private List<Topic> conversation;
    @Expose
    @SerializedName("general")
    private List<Topic> general;

    /**
     * The getters return the parsed lists themselves, not copies.
     */
    public List<Topic> getImage() {
        return image;
    }

    public List<Topic> getVideo() {
        return video;
    }

    public List<Topic> getConversation() {
        return conversation;
    }

    public List<Topic> getGeneral() {
        return general;
    }
}

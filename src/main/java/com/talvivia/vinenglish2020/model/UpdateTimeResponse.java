package com.talvivia.vinenglish2020.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a lesson's study time sent to the backend; errorId 200 means it was stored.
 */
public class UpdateTimeResponse {
    @Expose
    @SerializedName("error_id")
    private int errorId;
    @Expose
    @SerializedName("message")
    private String message;

    public int getErrorId() {
        return errorId;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Read-only Gson holder whose boxed fields tell a missing key from zero.
 */
package com.talvivia.vinenglish2020.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a quiz result or a study time sent to the backend.
 */
public class QuizResponse {
    /**
     * Null when error_id is missing, and comparing it with an int such as 200 then throws
     * NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("error_id")
    private Integer errorId;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * True once the whole course is finished.
     */
    @Expose
    @SerializedName("finish")
    private boolean finish;
    /**
     * The total study time in seconds.
     */
    @Expose
    @SerializedName("time")
    private Integer time;

    public Integer getErrorId() {
        return errorId;
    }

    public String getMessage() {
        return message;
    }

    public boolean getFinish() {
        return finish;
    }

    public Integer getTime() {
        return time;
    }
}

/*
 * Gson holder for the result code and two Policy texts; missing keys leave privacy or term null.
 */
package com.talvivia.vinenglish2020.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The privacy policy and the terms of use; errorId 200 means both were read.
 */
public class PolicyResponse {
    /**
     * 0 when error_id is missing.
     */
    @Expose
    @SerializedName("error_id")
    private int errorId;
    @Expose
    @SerializedName("privacy")
    private Policy privacy;
    @Expose
    @SerializedName("term")
    private Policy term;

    public int getErrorId() {
        return errorId;
    }

    public Policy getPrivacy() {
        return privacy;
    }

    public Policy getTerm() {
        return term;
    }

    /**
     * Wraps the single content text of one policy, matching a nested JSON object.
     */
    public static class Policy {
        @Expose
        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }
    }
}

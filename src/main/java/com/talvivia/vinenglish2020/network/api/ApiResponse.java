/*
 * Holds one decoded backend reply: a status code, a message and a payload of type T. There are no
 * setters, so only the decoding fills these fields.
 */
package com.talvivia.vinenglish2020.network.api;

/**
 * The backend's reply envelope: {"code": ..., "message": ..., "data": ...}.
 */
public class ApiResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

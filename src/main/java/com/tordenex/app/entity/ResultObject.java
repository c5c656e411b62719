package com.tordenex.app.entity;

/** The server's reply: whether the request succeeded, and its message. */
public class ResultObject {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

package com.talratra.guang.base.net;

/** The common part of a server response model: its code and whether the call succeeded. */
public class BaseModel {
    private int code;
    private boolean success;

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

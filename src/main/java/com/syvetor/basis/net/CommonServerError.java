/*
 * A Volley error that carries server-side details, which callers fill in through setters after
 * construction. Every field starts at zero or null.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/** A request the server refused: its HTTP/status code, error code, message and raw response. */
public class CommonServerError extends VolleyError {
    private int status;
    private int errorCode;
    private String message;
    private String response;

    public CommonServerError() {
    }

    public CommonServerError(String detail) {
        super(detail);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        // A message set here takes precedence. Until one is set, getMessage falls back to the
        // detail passed to the constructor, which is null for the no-argument constructor.
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}

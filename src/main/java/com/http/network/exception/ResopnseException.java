/*
 * Checked, so code that throws it must declare or catch it; the code cannot change after
 * construction.
 */
package com.http.network.exception;

/**
 * The server answered with an error code; code and message are the reply's own.
 */
public class ResopnseException extends Exception {
    private final int code;

    public ResopnseException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

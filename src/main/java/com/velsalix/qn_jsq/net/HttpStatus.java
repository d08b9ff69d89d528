/*
 * Reads a server reply's status: isCodeInvalid is true for every code except 200, including the
 * int default 0 when no code was set.
 */
package com.velsalix.qn_jsq.net;

/**
 * The envelope every answer is read as first: a code, 200 when the call succeeded, and a message.
 */
public class HttpStatus {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public boolean isCodeInvalid() {
        return code != 200;
    }
}

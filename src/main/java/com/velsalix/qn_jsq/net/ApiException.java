/*
 * Unchecked exception that carries a numeric server error code with its message;
 * CustomGsonResponseBodyConverter throws it and BaseObserver catches it.
 */
package com.velsalix.qn_jsq.net;

public class ApiException extends RuntimeException {


    private int mErrorCode = 0;

    public ApiException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.mErrorCode = errorCode;
    }

    public int getmErrorCode() {
        return mErrorCode;
    }

    //判断Token过期
    public boolean isTokenExpried() {
        return true;
    }

}

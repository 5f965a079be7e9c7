// Stand-in for Play services' Status: the outcome of a call (code 0 is success, 4 sign-in required).
package com.google.android.gms.common.api;

public final class Status {

    private final int code;
    private final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** getStatusMessage */
    public String a() {
        return message;
    }

    /** isSuccess */
    public boolean c() {
        return code == 0;
    }

    /** getStatusCode */
    public int d() {
        return code;
    }
}

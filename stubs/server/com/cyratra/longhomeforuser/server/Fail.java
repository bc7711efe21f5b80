// Stand-in for the app's platform server (the real one can't be reached here): a refused request.
package com.cyratra.longhomeforuser.server;

/** Thrown by an operation that refuses the request; the server answers code != 200 with this message. */
class Fail extends RuntimeException {
    final int code;

    Fail(String msg) {
        this(400, msg);
    }

    Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}

// Stand-in for the Coral (shanhu) app-download task ad SDK (com.tz.sdk): not served by Maven Central; loads nothing and reports every request as failed through the listener, so no task is offered.
package com.tz.sdk.core.ad;

public class ADError {
    private final int code;
    private final String message;

    public ADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}

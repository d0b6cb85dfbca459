// Stand-in for the Easemob demo app's UserException event (com.hyphenate.chatuidemo.event): posted on the event bus
// when the chat account can no longer be used.
package com.hyphenate.chatuidemo.event;

public class UserException {
    private final String exception;

    public UserException(String exception) {
        this.exception = exception;
    }

    public String getException() {
        return exception;
    }
}

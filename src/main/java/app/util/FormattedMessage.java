/*
 * Holds a single message string that getMessage returns.
 */
package app.util;

public class FormattedMessage {

    static {
        new FormattedMessage(null);
    }

    public String message;

    public FormattedMessage(String message) {
        this(message, null, null);
    }

    /**
     * The args and throwable parameters are not stored; only message is kept.
     */
    public FormattedMessage(final String message, final Object[] args, final Throwable throwable) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

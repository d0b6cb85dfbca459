// Stand-in for the Easemob IM SDK (com.hyphenate.chat): command body (an action that is not shown or stored).
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;
    private boolean deliverOnlineOnly;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    public void deliverOnlineOnly(boolean onlineOnly) {
        this.deliverOnlineOnly = onlineOnly;
    }

    public boolean isDeliverOnlineOnly() {
        return deliverOnlineOnly;
    }
}

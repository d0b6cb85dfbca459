// Stand-in for the Easemob demo app's DemoModel (com.hyphenate.chatuidemo): chat settings.
package com.hyphenate.chatuidemo;

/**
 * Settings live only in these fields and start false, whereas the demo's model saves them to
 * preferences.
 */
public class DemoModel {
    private boolean msgRoaming;
    private boolean showMsgTyping;

    public boolean isMsgRoaming() {
        return msgRoaming;
    }

    public void setMsgRoaming(boolean msgRoaming) {
        this.msgRoaming = msgRoaming;
    }

    public boolean isShowMsgTyping() {
        return showMsgTyping;
    }

    public void setShowMsgTyping(boolean showMsgTyping) {
        this.showMsgTyping = showMsgTyping;
    }
}

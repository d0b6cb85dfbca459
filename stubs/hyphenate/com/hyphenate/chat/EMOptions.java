// Stand-in for the Easemob IM SDK (com.hyphenate.chat): client options (kept, read by the in-memory chat where they matter).
package com.hyphenate.chat;

public class EMOptions {
    boolean autoLogin = true;
    boolean requireAck;
    boolean requireDeliveryAck;
    boolean sortMessageByServerTime = true;
    boolean acceptInvitationAlways;
    boolean autoAcceptGroupInvitation;
    boolean deleteMessagesAsExitGroup = true;
    boolean chatroomOwnerLeaveAllowed;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }

    public void setSortMessageByServerTime(boolean sort) {
        this.sortMessageByServerTime = sort;
    }

    public void setAcceptInvitationAlways(boolean accept) {
        this.acceptInvitationAlways = accept;
    }

    public void setAutoAcceptGroupInvitation(boolean accept) {
        this.autoAcceptGroupInvitation = accept;
    }

    public void setDeleteMessagesAsExitGroup(boolean delete) {
        this.deleteMessagesAsExitGroup = delete;
    }

    public void allowChatroomOwnerLeave(boolean allow) {
        this.chatroomOwnerLeaveAllowed = allow;
    }
}

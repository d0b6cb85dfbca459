/*
 * Maps a receive reply: state is an int that reads 0 when unset, and success is a string that
 * stays null until set. Nothing here checks either value.
 */
package com.evdevik.jujuwan.entity;

/**
 * The reply to receiving VIP gold: state 1 = received, success the message.
 */
public class VipGoldBack {
    private int state;
    private String success;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}

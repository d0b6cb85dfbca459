/*
 * Carries one string from the reply and nothing else.
 */
package com.evdevik.jujuwan.entity;

/**
 * The reply to an application: success is the message.
 */
public class ApplySuccess {
    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}

/*
 * Wraps one string fixed at construction; no getter exposes it.
 */
package com.fr.jjw.beans;

public class MessageEvent {
    String data;
    public MessageEvent(String data){
        this.data=data;
    }
}

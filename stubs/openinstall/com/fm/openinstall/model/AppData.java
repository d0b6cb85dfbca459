// Stand-in for the OpenInstall attribution SDK (com.fm.openinstall): install or wake-up parameters.
package com.fm.openinstall.model;

public class AppData {
    private final String channel;
    public final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}

// Stand-in for the Easemob IM SDK (com.hyphenate.chat): body of an image, voice, video or file message (a local file).
package com.hyphenate.chat;

/**
 * Serves every file kind here; the SDK has a subclass per kind, such as EMImageMessageBody.
 */
public class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String thumbnail;
    private final int length;

    public EMFileMessageBody(String localUrl, String thumbnail, int length) {
        this.localUrl = localUrl;
        this.thumbnail = thumbnail;
        this.length = length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "file:" + localUrl;
    }
}

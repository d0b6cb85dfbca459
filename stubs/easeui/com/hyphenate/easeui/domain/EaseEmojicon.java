// Stand-in for the EaseUI kit of the Easemob IM SDK: an emoji; a small one is typed into the text, a big one is sent
// as an expression message.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private final String identityCode;
    private final String name;
    private final boolean big;

    public EaseEmojicon(String identityCode, String name, boolean big) {
        this.identityCode = identityCode;
        this.name = name;
        this.big = big;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public String getName() {
        return name;
    }

    public boolean isBig() {
        return big;
    }
}

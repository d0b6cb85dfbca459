// Stand-in for the Pangle (ByteDance) ad SDK, com.bytedance.sdk.openadsdk: no network; an ad loads at once, shows
// and closes, and a rewarded video reports that it was watched through.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    public enum RitScenes {CUSTOMIZE_SCENES, GAME_GIFT_BONUS}
}

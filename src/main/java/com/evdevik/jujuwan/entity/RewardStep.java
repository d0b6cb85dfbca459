/*
 * Defines int codes that tag the kind of each reward step item, such as copy, image, QR code,
 * upload or text. It holds no instance state.
 */
package com.evdevik.jujuwan.entity;

public class RewardStep {
    // 【复制链接】
    public static final int ITEM_TYPE_STEP_COPY = 1;
    // 【QQ群号】
    public static final int ITEM_TYPE_STEP_LINK = 3;
    // 【图片】
    public static final int ITEM_TYPE_STEP_IMG = 0;
    // 【二维码】
    public static final int ITEM_TYPE_QRCODE = 2;
    // 【截图上传】
    public static final int ITEM_TYPE_UPLOAD_IMG = 5;
    // 【普通文本】
    public static final int ITEM_TYPE_TEXT = 6;
}

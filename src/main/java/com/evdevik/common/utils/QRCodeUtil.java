/*
 * Generates and decodes QR codes with ZXing, and launches WeChat's scanner. createQRCodeBitmap
 * encodes text into a BitMatrix of the requested size and copies it pixel by pixel into an ARGB
 * bitmap. parseBitmap reads a bitmap's pixels into a luminance source and lets MultiFormatReader
 * search it. Both return null on failure rather than throwing.
 */
package com.evdevik.common.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes with ZXing: draw one into a bitmap, read one from a bitmap, and open WeChat's scanner.
 */
public class QRCodeUtil {

    /** Black-on-white QR code of the text, or null for empty text. */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // Also rejects non-positive sizes, which could not make a valid pixel array or bitmap.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text survive encoding.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Uses a quiet zone one module wide instead of ZXing's default of four, which leaves more
        // of the bitmap for the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The matrix is at least width x height, and only that area is copied below.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The array is row-major with index y * width + x, so pixel (2, 1) in a 100-wide image
            // is entry 102.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    /** The code found in the bitmap, or null. */
    public static Result parseBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The stride equals the width, so rows are packed without gaps.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER trades speed for a more thorough search.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // With no format hint, MultiFormatReader tries every supported barcode format, not
            // only QR.
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }

    /** Opens WeChat on its scanner screen. */
    public static void toWeChatScan(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The explicit component targets WeChat's launcher activity, and the extra asks it to open
        // on the scanner.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        // NEW_TASK lets any context start it; CLEAR_TOP brings an existing task back to that
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            ToastUtil.shortshow(context, "未安装微信");
        }
    }
}

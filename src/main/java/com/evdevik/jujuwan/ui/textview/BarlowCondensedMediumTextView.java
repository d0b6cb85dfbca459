/*
 * Loads the face from the assets once and keeps it in a static field, so every instance, and every
 * MoneyTextView, reuses one Typeface instead of reading the file for each view. get goes through
 * the application context, so the cached Typeface holds no reference to an Activity. get is
 * package-private, so only classes in this package can call it.
 */
package com.evdevik.jujuwan.ui.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the Barlow Condensed Medium face (assets/fonts/BarlowCondensed-Medium.ttf), used
 * for the step counts.
 */
public class BarlowCondensedMediumTextView extends AppCompatTextView {

    private static Typeface typeface;

    public BarlowCondensedMediumTextView(Context context) {
        this(context, null);
    }

    public BarlowCondensedMediumTextView(Context context, AttributeSet attrs) {
        // Passes the platform text view style, so XML without a style still gets the default
        // TextView look.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BarlowCondensedMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(get(context));
    }

    static Typeface get(Context context) {
        // Only the first call reads the asset; every later call returns the same object.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/BarlowCondensed-Medium.ttf");
        }
        return typeface;
    }
}

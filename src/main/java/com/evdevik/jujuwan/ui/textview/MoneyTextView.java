/*
 * Offers the same three constructors as BarlowCondensedMediumTextView, each chaining to the
 * three-argument one, which applies the shared cached typeface from
 * BarlowCondensedMediumTextView.get. That method is package-private, so this class must stay in
 * the same package.
 */
package com.evdevik.jujuwan.ui.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView for amounts of money, drawn in the condensed number face of
 * BarlowCondensedMediumTextView.
 */
public class MoneyTextView extends AppCompatTextView {

    public MoneyTextView(Context context) {
        this(context, null);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(BarlowCondensedMediumTextView.get(context));
    }
}

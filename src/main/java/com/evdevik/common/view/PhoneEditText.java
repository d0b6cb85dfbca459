/*
 * Phone field that keeps its text formatted in 3-4-4 digit groups. A watcher records when a single
 * space is being deleted; after each edit it removes the digit before that space, then rewrites
 * the whole text from its digits. mFormatting stops the watcher from reacting to its own edits.
 * The length filter of 13 fits 11 digits and two spaces.
 */
package com.evdevik.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * A phone number field shown as "138 0013 8000"; getPhoneText() gives the digits alone.
 */
public class PhoneEditText extends ClearEditText {
    /**
     * True while the watcher is editing the text itself, so the nested callbacks are ignored.
     */
    private boolean mFormatting;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            private int mDeletedSpaceAt = -1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // When the user deletes a lone space, its index is recorded so the digit before it
                // can be removed too; otherwise reformatting would simply put the space back.
                mDeletedSpaceAt = (!mFormatting && count == 1 && after == 0 && s.charAt(start) == ' ') ? start : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) return;
                int deletedSpaceAt = mDeletedSpaceAt;
                mDeletedSpaceAt = -1;
                if (deletedSpaceAt > 0 && deletedSpaceAt <= s.length()) {
                    mFormatting = true;
                    // Example: deleting the space at index 3 of "138 0" leaves "1380"; removing
                    // index 2 then gives "130", which formats as "130".
                    s.delete(deletedSpaceAt - 1, deletedSpaceAt);
                    mFormatting = false;
                }
                // Rebuilds the text from its digits only, dropping any other pasted characters and
                // any digit past the eleventh.
                String formatted = format(s.toString());
                if (!formatted.equals(s.toString())) {
                    mFormatting = true;
                    s.replace(0, s.length(), formatted);
                    mFormatting = false;
                }
            }
        });
    }

    private static String format(String text) {
        String digits = text.replaceAll("\\D", "");
        if (digits.length() > 11) digits = digits.substring(0, 11);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Spaces go before the 4th and 8th digits, so "13800138000" becomes "138 0013 8000".
            if (i == 3 || i == 7) sb.append(' ');
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /** The number without the spaces. */
    public String getPhoneText() {
        // Strips every non-digit, not only the spaces.
        return getText() == null ? "" : getText().toString().replaceAll("\\D", "");
    }
}

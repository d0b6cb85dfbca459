/*
 * Builds a bottom dialog with three NumberPicker wheels that starts on today, with a year range of
 * the current year and the ten years before it. A change of year or month reruns refreshDays,
 * which caps the day wheel at that month's length. setDate widens the year range when a given year
 * falls outside it. A tap on either button dismisses the dialog first and then reports to the
 * listener.
 */
package com.evdevik.jujuwan.ui.dialog.date;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;

import com.evdevik.common.action.AnimAction;
import com.evdevik.common.dialog.BaseDialog;
import com.evdevik.jujuwan.R;

import java.util.Calendar;

/**
 * Picks a date (year, month 1-12, day) from three wheels at the bottom of the screen; with
 * setIgnoreDay only year and month are shown and day is reported as 1.
 */
public final class DateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final NumberPicker mYear;
        private final NumberPicker mMonth;
        private final NumberPicker mDay;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_date_picker);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.BOTTOM);
            mYear = findViewById(R.id.date_picker_year);
            mMonth = findViewById(R.id.date_picker_month);
            mDay = findViewById(R.id.date_picker_day);
            findViewById(R.id.date_picker_cancel).setOnClickListener(this);
            findViewById(R.id.date_picker_confirm).setOnClickListener(this);

            Calendar now = Calendar.getInstance();
            mYear.setMinValue(now.get(Calendar.YEAR) - 10);
            mYear.setMaxValue(now.get(Calendar.YEAR));
            mMonth.setMinValue(1);
            mMonth.setMaxValue(12);
            // The day wheel's maximum is set by refreshDays inside setDate, once year and month
            // hold values.
            mDay.setMinValue(1);
            // Calendar months count from 0, so 1 is added to match the 1-12 month wheel.
            setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
            NumberPicker.OnValueChangeListener change = (picker, oldVal, newVal) -> refreshDays();
            mYear.setOnValueChangedListener(change);
            mMonth.setOnValueChangedListener(change);
        }

        /** Starts at the date written in text, e.g. "2020-03-01" or "2020-03"; parts left out keep today's. */
        public Builder setDate(String text) {
            if (text == null) {
                return this;
            }
            // Any run of non-digits is a separator, so "2020/3/1" and "2020-03-01" both give three
            // pieces. Text that starts with a non-digit gives an empty first piece, and the year
            // then keeps its current value.
            String[] parts = text.trim().split("\\D+");
            try {
                int year = parts.length > 0 && !parts[0].isEmpty() ? Integer.parseInt(parts[0]) : mYear.getValue();
                int month = parts.length > 1 ? Integer.parseInt(parts[1]) : mMonth.getValue();
                int day = parts.length > 2 ? Integer.parseInt(parts[2]) : mDay.getValue();
                setDate(year, month, day);
            } catch (NumberFormatException ignored) {
                // not a date: keep the wheels where they are
            }
            return this;
        }

        private void setDate(int year, int month, int day) {
            // A year outside the wheel's range widens the range, so the wheel can show it; for
            // example, a year eleven back lowers the minimum by one.
            if (year < mYear.getMinValue()) {
                mYear.setMinValue(year);
            }
            if (year > mYear.getMaxValue()) {
                mYear.setMaxValue(year);
            }
            mYear.setValue(year);
            mMonth.setValue(month);
            // The day range is refreshed before the day is set, so a date such as 29 February 2020
            // finds 29 within the wheel's maximum.
            refreshDays();
            mDay.setValue(day);
        }

        private void refreshDays() {
            Calendar calendar = Calendar.getInstance();
            // clear() wipes today's fields, and day 1 is valid in every month, so the maximum
            // depends only on year and month; for example, 2020 and month 2 become Calendar month
            // 1, which gives 29 days.
            calendar.clear();
            calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
            // Lowering the maximum also pulls a larger current day down to it; for example, 31
            // becomes 30 when April is chosen.
            mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        /** Shows only year and month. */
        public Builder setIgnoreDay() {
            mDay.setVisibility(View.GONE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (mListener == null) {
                return;
            }
            if (v.getId() == R.id.date_picker_confirm) {
                // A hidden day wheel still has a value, so 1 is reported in its place.
                int day = mDay.getVisibility() == View.GONE ? 1 : mDay.getValue();
                mListener.onSelected(getDialog(), mYear.getValue(), mMonth.getValue(), day);
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /** The chosen date; month counts from 1. */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * The default body is empty, so a listener only has to implement onSelected.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}

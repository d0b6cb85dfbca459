/*
 * Presents the numbers 00 to 27 as rows, each with a number label, an amount field and three tap
 * targets. The constructor fills the inherited list with 28 entries, and each entry carries its
 * number's value from getMultiple. Every holder owns one AmountTextWatcher. bindItem points that
 * watcher at the holder and position before filling the row, so each amount change reaches the
 * AmountChangeListener with the right position. Taps are forwarded to mOnViewClickListener with
 * codes 0 to 3, and the adapter itself changes no state.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightCustomPatternAcitivityInfo;

import java.text.DecimalFormat;

public class SpeedTwentyEightCustomPatterAddActivityAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightCustomPatternAcitivityInfo, RecyclerView.ViewHolder> {
    private AmountChangeListener listener;

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public SpeedTwentyEightCustomPatterAddActivityAdapter(Context context, AmountChangeListener listener) {
        super(context);
        this.listener = listener;
        initItems();
    }

    private void initItems() {
        DecimalFormat df = new DecimalFormat("00");
        // DecimalFormat "00" pads to two digits, so entry 5 gets the number "05"; the last two
        // constructor arguments start at 0 and 0.0.
        for (int i = 0; i < 28; i++) {
            list.add(new SpeedTwentyEightCustomPatternAcitivityInfo(df.format(i),
                    false, getMultiple(i), 0, 0.0));
        }
    }

    public interface AmountChangeListener {
        /**
         * Receives the holder whose field changed, the current text and the position last passed
         * to that holder's watcher.
         */
        void onAmountChanged(ViewHolder holder, Editable editable, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        public TextView tv_number;

        @BindView(R.id.et)
        public EditText et;

        @BindView(R.id.tv_multiple_0)
        public TextView tv_multiple_0;

        @BindView(R.id.tv_multiple_1)
        public TextView tv_multiple_1;

        @BindView(R.id.tv_multiple_2)
        public TextView tv_multiple_2;

        /**
         * createItemHolder creates one watcher per holder, and this constructor registers it on
         * et. It is never removed, so rebinding only retargets it through update.
         */
        public AmountTextWatcher watcher;

        public ViewHolder(View view, AmountTextWatcher watcher) {
            super(view);
            ButterKnife.bind(this, view);
            this.watcher = watcher;
            et.addTextChangedListener(watcher);
        }
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_speed_twenty_eight_custom_patten_add_activity, parent,
                false), new AmountTextWatcher());
    }

    protected void bindItem(ViewHolder holder, final int position) {
        SpeedTwentyEightCustomPatternAcitivityInfo info = list.get(position);
        // This must run before the setText calls below. setText fires the watcher, and without
        // this update a recycled holder would report the amount under the position it showed
        // before.
        holder.watcher.update(holder, position);

        holder.tv_number.setText("" + info.getNumber());
        if (info.isChecked()) {
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_red);
        } else {
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }
        // Only a positive amount is shown; zero or a negative amount clears the field, which still
        // fires the watcher with empty text.
        if (info.getRealAccount() > 0) {
            holder.et.setText("" + info.getRealAccount());
        } else {
            holder.et.setText("");
        }
        // The listeners are replaced on every bind so that the captured position matches the
        // current row. Code 0 stands for the number label, and codes 1, 2 and 3 stand for
        // tv_multiple_0, tv_multiple_1 and tv_multiple_2.
        holder.tv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(0, v, position);
            }
        });
        holder.tv_multiple_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(1, v, position);
            }
        });
        holder.tv_multiple_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(2, v, position);
            }
        });
        holder.tv_multiple_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(3, v, position);
            }
        });
    }

    /**
     * Returns a fixed value for numbers 0 to 27 and throws a RuntimeException for anything outside
     * that range. The table is symmetric, so getMultiple(n) equals getMultiple(27 - n). It rises
     * from 1 at 0 and 27 to 75 at 13 and 14; for example, getMultiple(10) and getMultiple(17) both
     * return 63.
     */
    public int getMultiple(int number) {
        if (number >= 0 && number <= 27) {
            switch (number) {
                case 0:
                    return 1;
                case 1:
                    return 3;
                case 2:
                    return 6;
                case 3:
                    return 10;
                case 4:
                    return 15;
                case 5:
                    return 21;
                case 6:
                    return 28;
                case 7:
                    return 36;
                case 8:
                    return 45;
                case 9:
                    return 55;
                case 10:
                    return 63;
                case 11:
                    return 69;
                case 12:
                    return 73;
                case 13:
                    return 75;
                case 14:
                    return 75;
                case 15:
                    return 73;
                case 16:
                    return 69;
                case 17:
                    return 63;
                case 18:
                    return 55;
                case 19:
                    return 45;
                case 20:
                    return 36;
                case 21:
                    return 28;
                case 22:
                    return 21;
                case 23:
                    return 15;
                case 24:
                    return 10;
                case 25:
                    return 6;
                case 26:
                    return 3;
                case 27:
                    return 1;
                default:
            }
        } else {
            throw new RuntimeException("号码必须在0-27之间:number=" + number);
        }
        // Every number from 0 to 27 returns inside the switch.
        return 0;
    }

    private class AmountTextWatcher implements TextWatcher {

        /**
         * Both fields stay unset until update runs in bindItem; a text change before the first
         * bind would report position 0 and a null holder.
         */
        private int position;
        private ViewHolder holder;

        public void update(ViewHolder holder, int position) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Forwards every change, not only typing, so the listener also sees the texts set
            // during binding.
            listener.onAmountChanged(holder, s, position);
        }
    }
}

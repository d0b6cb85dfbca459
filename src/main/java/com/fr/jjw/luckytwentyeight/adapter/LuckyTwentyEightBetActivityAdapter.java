/*
 * Builds a 28-row betting grid for the numbers 00 to 27 and relays both taps and entered amounts
 * back to its owner. The constructor adds the 28 entries to the inherited list through
 * initNumbers, and each entry carries its count from getCombinationCount. Every ViewHolder gets
 * its own BetTextWatcher when it is created. bindItem rebinds that watcher to the current row
 * before writing text, so changes reach OnBetEditListener with the right holder and position. Taps
 * go to the click listener from BaseRecyclerViewAdapter with a code for the control that was hit.
 */
package com.fr.jjw.luckytwentyeight.adapter;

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
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightBetAcitivityInfo;

import java.text.DecimalFormat;

public class LuckyTwentyEightBetActivityAdapter extends BaseRecyclerViewAdapter<LuckyTwentyEightBetAcitivityInfo, RecyclerView.ViewHolder> {

    /**
     * Receives every afterTextChanged from each row's amount field. It is set only in the
     * constructor.
     */
    private OnBetEditListener listener;

    public LuckyTwentyEightBetActivityAdapter(Context context, OnBetEditListener listener) {
        super(context);
        this.listener = listener;
        initNumbers();
    }

    /**
     * DecimalFormat "00" pads single digits, so i = 5 becomes "05" while 27 stays "27". Each entry
     * starts unchecked, and the two arguments after the count start at 0 and 0.0.
     */
    private void initNumbers() {
        DecimalFormat df = new DecimalFormat("00");
        for (int i = 0; i < 28; i++) {
            list.add(new LuckyTwentyEightBetAcitivityInfo(df.format(i), false, getCombinationCount(i), 0, 0.0));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int position) {
        // Each holder gets a fresh watcher, because the ViewHolder constructor adds it to that
        // holder's EditText for the holder's whole life.
        return new ViewHolder(inflater.inflate(R.layout.rv_item_bet_lucky_twenty_eight_activity, viewGroup, false), new BetTextWatcher());
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    protected void bindItem(ViewHolder holder, final int position) {
        LuckyTwentyEightBetAcitivityInfo info = list.get(position);
        // Rebinding the watcher first matters. setText further down fires afterTextChanged, and
        // that call must already report this holder and this position, not the row the holder
        // showed before it was recycled.
        holder.textWatcher.bind(holder, position);
        holder.tv_number.setText(info.getNumber() + "");
        // There are three states. Checked with getLastTimeAccount() above zero shows a gray circle
        // and locks the amount field. Checked otherwise shows red and keeps the field editable.
        // Unchecked shows a white circle with red text. Each branch sets the enabled flag, so a
        // recycled row never keeps a stale lock.
        if (info.isChecked()) {
            if (info.getLastTimeAccount() > 0) {
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_number.setBackgroundResource(R.drawable.shape_circle_gray_1);
                holder.et.setEnabled(false);
            } else {
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_number.setBackgroundResource(R.drawable.shape_circle_red);
                holder.et.setEnabled(true);
            }
        } else {
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
            holder.et.setEnabled(true);
        }
        // Zero or negative amounts show as an empty field rather than "0". Either way, the watcher
        // passes this text on to the listener.
        if (info.getRealAccount() > 0) {
            holder.et.setText(info.getRealAccount() + "");
        } else {
            holder.et.setText("");
        }
        holder.tv_odds.setText(info.getOdds() + "");
        // Click codes are 0 for the number circle and 1 to 3 for tv_multiple_0 to tv_multiple_2,
        // each sent with the position captured at bind time.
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
        @BindView(R.id.tv_odds)
        public TextView tv_odds;
        /**
         * This holder owns the watcher for its whole lifetime; bindItem changes only which row it
         * reports.
         */
        public BetTextWatcher textWatcher;

        public ViewHolder(View itemView, BetTextWatcher textWatcher) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.textWatcher = textWatcher;
            this.et.addTextChangedListener(this.textWatcher);
        }
    }

    /**
     * Returns a fixed count per number. The count rises from 1 at 0 to 75 at 13 and 14, then falls
     * back symmetrically, so n and 27 - n give the same value; for example, 10 and 17 both give
     * 63. The 28 values add up to 1000. Any number outside 0 to 27 throws a RuntimeException
     * instead of returning a value.
     */
    public int getCombinationCount(int number) {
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
            }
            return 0;
        } else {
            throw new RuntimeException("号码必须在0-27之间");
        }
    }

    /**
     * Holds the holder and position last set by bind. Only afterTextChanged forwards anything, and
     * it passes the whole edited text.
     */
    private class BetTextWatcher implements TextWatcher {
        private int position;
        private ViewHolder holder;

        public void bind(ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            listener.onTextEdited(this.holder, s, this.position);
        }
    }

    /**
     * Called after every text change in any row's amount field, including the changes made by
     * bindItem's own setText, not only those the user types.
     */
    public interface OnBetEditListener {
        public void onTextEdited(ViewHolder holder, Editable s, int position);
    }
}

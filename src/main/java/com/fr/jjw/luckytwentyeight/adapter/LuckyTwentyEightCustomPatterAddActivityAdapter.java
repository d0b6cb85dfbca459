/*
 * Builds an editable table of the 28 numbers 00 to 27, where each row shows the number, an amount
 * field and three tv_multiple buttons. The constructor fills list once through initItems, storing
 * each number's combination count from getTriangularNumber. bindItem styles a row from the item's
 * checked flag and stored amount, and routes taps to the inherited mOnViewClickListener with an
 * action code. Typing in the amount field reaches OnAmountChangedListener through a per-holder
 * AmountTextWatcher, which bindItem points at the row's current position.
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
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightCustomPatternAcitivityInfo;

import java.text.DecimalFormat;

public class LuckyTwentyEightCustomPatterAddActivityAdapter extends BaseRecyclerViewAdapter<LuckyTwentyEightCustomPatternAcitivityInfo, RecyclerView.ViewHolder> {

    /**
     * Receives every amount edit; it is set once in the constructor and called directly from
     * afterTextChanged, so it must not be null.
     */
    private OnAmountChangedListener listener;


    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    public LuckyTwentyEightCustomPatterAddActivityAdapter(Context c, OnAmountChangedListener lis) {
        super(c);
        this.listener = lis;
        // Runs after super(c), which must leave list non-null because initItems appends to it
        // straight away.
        initItems();
    }

    private void initItems() {
        DecimalFormat df = new DecimalFormat("00");
        for (int i = 0; i < 28; i++) {
            // The "00" pattern turns index 7 into "07". Each item starts unchecked with its
            // combination count: index 1 gets 3 and index 13 gets 75. The last two values start at
            // 0 and 0.0.
            list.add(new LuckyTwentyEightCustomPatternAcitivityInfo(df.format(i), false, getTriangularNumber(i), 0, 0.0));
        }
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own watcher when it is created; binding only retargets it, so the
        // EditText keeps a single watcher however often the holder is recycled.
        return new ViewHolder(inflater.inflate(R.layout.rv_item_lucky_twenty_eight_custom_patten_add_activity, parent, false)
                , new AmountTextWatcher());
    }

    protected void bindItem(final ViewHolder holder, final int position) {
        final LuckyTwentyEightCustomPatternAcitivityInfo info = list.get(position);
        // Retargeting must come before the setText calls below: setText fires afterTextChanged,
        // and the listener should see this row's position, not the one the holder last showed.
        holder.watcher.setHolderPosition(holder, position);
        holder.tv_number.setText(info.getNumber() + "");
        if (info.isChecked()) {
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_red);
        } else {
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }

        // Zero or negative amounts leave the field empty rather than showing 0; either way the
        // watcher reports the new text for this position.
        if (info.getRealAccount() > 0) {
            holder.et.setText(info.getRealAccount() + "");
        } else {
            holder.et.setText("");
        }

        // Action codes sent to mOnViewClickListener: 0 for tv_number, and 1 to 3 for tv_multiple_0
        // to tv_multiple_2. Each listener captures position at bind time, so all four are replaced
        // on every bind.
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
     * Gets the holder, the edited text and the list position that the holder was last bound to.
     */
    public interface OnAmountChangedListener {
        public void onAmountChanged(ViewHolder holder, Editable s, int position);
    }

    /**
     * Forwards only the final text of each edit, tagged with the holder and position that
     * setHolderPosition stored last.
     */
    private class AmountTextWatcher implements TextWatcher {

        private ViewHolder holder;
        private int position;

        public void setHolderPosition(ViewHolder holder, int position) {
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
            listener.onAmountChanged(holder, s, position);
        }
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

        public AmountTextWatcher watcher;

        /**
         * ButterKnife.bind must run before addTextChangedListener, since et stays null until the
         * views are bound.
         */
        public ViewHolder(View viewItem, AmountTextWatcher watcher) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);
            this.watcher = watcher;
            et.addTextChangedListener(watcher);
        }
    }


    // Number of ways three digits 0-9 can add up to the given sum
    public int getTriangularNumber(int index) {
        int n;
        // Indexes outside 0 to 27 throw a RuntimeException instead of returning a count.
        if (index < 0 || index > 27) {
            throw new RuntimeException("号码必须在0-27之间:number=" + index);
        }
        // Counts rise to a peak of 75 at 13 and 14, and index i gives the same value as 27 - i.
        // For example, 2 gives 6: three orders of 0+0+2 and three orders of 0+1+1.
        switch (index) {
            case 0:
                n = 1;
                break;
            case 1:
                n = 3;
                break;
            case 2:
                n = 6;
                break;
            case 3:
                n = 10;
                break;
            case 4:
                n = 15;
                break;
            case 5:
                n = 21;
                break;
            case 6:
                n = 28;
                break;
            case 7:
                n = 36;
                break;
            case 8:
                n = 45;
                break;
            case 9:
                n = 55;
                break;
            case 10:
                n = 63;
                break;
            case 11:
                n = 69;
                break;
            case 12:
                n = 73;
                break;
            case 13:
                n = 75;
                break;
            case 14:
                n = 75;
                break;
            case 15:
                n = 73;
                break;
            case 16:
                n = 69;
                break;
            case 17:
                n = 63;
                break;
            case 18:
                n = 55;
                break;
            case 19:
                n = 45;
                break;
            case 20:
                n = 36;
                break;
            case 21:
                n = 28;
                break;
            case 22:
                n = 21;
                break;
            case 23:
                n = 15;
                break;
            case 24:
                n = 10;
                break;
            case 25:
                n = 6;
                break;
            case 26:
                n = 3;
                break;
            case 27:
                n = 1;
                break;
            default:
                n = 0;
                break;
        }
        return n;
    }

}

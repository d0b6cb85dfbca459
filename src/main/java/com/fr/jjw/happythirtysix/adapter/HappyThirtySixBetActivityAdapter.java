/*
 * Shows a fixed list of five bet rows, one per number 0 to 4, each with a label, an amount
 * EditText, three multiple buttons and an odds text. The constructor builds the rows once, using
 * getOutcomeCount. BindViewHolder paints each row from its info's checked flag and its last and
 * current amounts. Taps on the label and on the multiple buttons go to the inherited view click
 * listener with codes 0 to 3. Edits of the amount go through a per-holder AmountTextWatcher to the
 * OnAmountChangeListener given at construction.
 */
package com.fr.jjw.happythirtysix.adapter;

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
import com.fr.jjw.happythirtysix.beans.HappyThirtySixBetAcitivityInfo;

public class HappyThirtySixBetActivityAdapter extends BaseRecyclerViewAdapter<HappyThirtySixBetAcitivityInfo, HappyThirtySixBetActivityAdapter.ViewHolder> {

    /**
     * Callback for amount edits. It receives the live Editable, the holder, and the adapter
     * position most recently bound to that holder.
     */
    public interface OnAmountChangeListener {
        /**
         * 当投注注码金额输入发生改变时会调用该方法
         */
        void onAmountChanged(ViewHolder viewHolder, Editable account, int position);
    }

    /**
     * Receives every afterTextChanged of every row's EditText, including changes caused by setText
     * during binding.
     */
    private OnAmountChangeListener listener;

    public HappyThirtySixBetActivityAdapter(Context context, OnAmountChangeListener listener) {
        super(context);
        this.listener = listener;
        // Must follow super(context), since initBetItems appends to the inherited list.
        initBetItems();
    }

    /**
     * 初始化所有投注项
     */
    private void initBetItems() {
        // Worked example: row number 2 calls getOutcomeCount(3) and stores 6. The +1 shifts the
        // 0-based row number into the 1 to 5 range that getOutcomeCount accepts; passing 0 would
        // throw.
        for (int number = 0; number < 5; number++) {
            HappyThirtySixBetAcitivityInfo info = new HappyThirtySixBetAcitivityInfo(number, false, getOutcomeCount(number + 1), 0, 0.0);
            list.add(info);
        }
    }

    @Override
    public HappyThirtySixBetActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own watcher instance, attached once in the ViewHolder constructor,
        // so every row keeps its own position.
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.rv_item_bet_thirty_six_activity, parent, false), new HappyThirtySixBetActivityAdapter.AmountTextWatcher());
        return holder;
    }

    @Override
    protected void BindViewHolder(final HappyThirtySixBetActivityAdapter.ViewHolder holder, final int position) {
        HappyThirtySixBetAcitivityInfo info = list.get(position);
        // Rebinds the holder's watcher before the setText below. The text change that setText
        // triggers is then reported with this row's position, not the one the recycled holder
        // showed before.
        holder.watcher.bindHolder(holder, position);
        // The label is chosen by the info number, not by the position. Numbers outside 0 to 4 show
        // "--".
        switch (info.getNumber()) {
            case 0:
                holder.tv_number.setText("豹");
                break;
            case 1:
                holder.tv_number.setText("对");
                break;
            case 2:
                holder.tv_number.setText("顺");
                break;
            case 3:
                holder.tv_number.setText("半");
                break;
            case 4:
                holder.tv_number.setText("杂");
                break;
            default:
                holder.tv_number.setText("--");
                break;
        }
        // Three display states. Checked with a previous amount above 0 gives a grey circle and
        // disabled input. Checked without a previous amount gives a colored circle per number and
        // enabled input. Unchecked gives red text on a white circle and enabled input.
        if (info.isChecked()) {
            if (info.getLastTimeAccount() > 0) {
                //上次投注过
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_number.setBackgroundResource(R.drawable.shape_circle_gray_1);
                holder.et.setEnabled(false);
            } else {
                //上次未投注
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.et.setEnabled(true);
                switch (info.getNumber()) {
                    case 0:
                        holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_red);
                        break;
                    case 1:
                        holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_yellow);
                        break;
                    case 2:
                        holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_blue);
                        break;
                    case 3:
                        holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_green);
                        break;
                    case 4:
                        holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_violet);
                        break;
                    default:
                        holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_red);
                        break;
                }
            }
        } else {
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
            holder.et.setEnabled(true);
        }
        // Amounts of 0 or less show an empty field instead of "0". Either setText fires the
        // watcher, and through it onAmountChanged.
        if (info.getRealAccount() > 0) {
            holder.et.setText(info.getRealAccount() + "");
        } else {
            holder.et.setText("");
        }
        holder.tv_odds.setText(info.getOdds() + "");
        // Click codes passed to onViewClick: 0 for the number label, 1 to 3 for tv_multiple_0 to
        // tv_multiple_2. Listeners are replaced on every bind and carry the position captured at
        // that bind.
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
     * 获取投注号码的拆分结果数
     */
    public int getOutcomeCount(int number) {
        // Accepts only 1 to 5 and throws RuntimeException otherwise. Each accepted number maps to
        // a fixed count; for example, 4 returns 36.
        if (number < 1 || number > 5) {
            throw new RuntimeException("号码必须在1-5之间");
        }
        switch (number) {
            case 1:
                return 1;
            case 2:
                return 27;
            case 3:
                return 6;
            case 4:
                return 36;
            case 5:
                return 30;
        }
        return 0;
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
         * Watcher owned by this holder. BindViewHolder refreshes its holder and position on each
         * bind.
         */
        public AmountTextWatcher watcher;

        public ViewHolder(View itemView, AmountTextWatcher watcher) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.watcher = watcher;
            // Added once per holder, so a recycled holder keeps a single watcher instead of
            // stacking a new one on each bind.
            et.addTextChangedListener(watcher);
        }
    }

    private class AmountTextWatcher implements TextWatcher {
        /**
         * Overwritten by every bindHolder call, so both fields describe the most recent bind of
         * the owning holder.
         */
        private int position;
        private ViewHolder holder;

        public void bindHolder(ViewHolder viewHolder, int position) {
            this.position = position;
            this.holder = viewHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Forwards each edit, whether from typing or from BindViewHolder's setText, with the
            // holder and position from the latest bindHolder.
            listener.onAmountChanged(holder, s, position);
        }
    }

}

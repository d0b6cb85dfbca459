/*
 * Backs the list where a user sets a bet amount for each number from 03 to 18. The constructor
 * fills sixteen rows, each holder gets its own text watcher, and bindItem paints a row from its
 * item and repoints that watcher at the row. Typing in a row's EditText reaches the
 * OnAmountChangeListener given to the constructor, while taps go to the base class's
 * mOnViewClickListener. The list is filled only here, so unless other code changes it, position p
 * holds number p + 3.
 */
package com.fr.jjw.luckysixteen.adapter;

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
import com.fr.jjw.luckysixteen.beans.LuckySixteenCustomPatternAcitivityInfo;

import java.text.DecimalFormat;

/*****************************
 *
 * @Title: LuckySixteenCustomPatterAddActivityAdapter.java
 * @Description: 自定义下注金额适配器类
 */

public class LuckySixteenCustomPatterAddActivityAdapter extends BaseRecyclerViewAdapter<LuckySixteenCustomPatternAcitivityInfo, RecyclerView.ViewHolder> {
    /**
     * Called on every text change in any row with no null check, so it has to be non-null before
     * the first row is bound.
     */
    private OnAmountChangeListener amountListener;

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public LuckySixteenCustomPatterAddActivityAdapter(Context context, OnAmountChangeListener listener) {
        super(context);
        this.amountListener = listener;
        // Runs after super because it adds to the inherited list, which must exist once super
        // returns.
        populateList();
    }

    private void populateList() {
        DecimalFormat mFormat = new DecimalFormat("00");
        // Sixteen rows: i = 0 gives 3 and i = 15 gives 18, exactly the range getWayCount accepts.
        // The "00" pattern pads to two digits, so 3 becomes "03".
        for (int i = 0; i < 16; i++) {
            int number = i + 3;
            list.add(new LuckySixteenCustomPatternAcitivityInfo(mFormat.format(number),false,getWayCount(number),0,0.0));
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View mAddView = inflater.inflate(R.layout.rv_item_lucky_sixteen_custom_patten_add_activity, parent, false);
        // One watcher per holder, added once in the holder's constructor; bindItem only repoints
        // it, so recycled rows never stack extra watchers.
        return new ViewHolder(mAddView, new ItemTextWatcher());
    }

    protected void bindItem(final ViewHolder holder, final int position) {
        LuckySixteenCustomPatternAcitivityInfo itemInfo = list.get(position);
        // This must come before et.setText below: setText fires afterTextChanged, and the listener
        // then already gets this holder and position, not those of the row the recycled holder
        // showed before.
        holder.textWatcher.bind(holder, position);
        holder.tv_number.setText(itemInfo.getNumber() + "");
        if (itemInfo.isChecked()) {
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_red);
        } else {
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }
        // A zero or negative amount shows an empty field instead of "0"; either setText still
        // fires the watcher.
        if (itemInfo.getRealAccount()>0) {
            holder.et.setText(itemInfo.getRealAccount() + "");
        } else {
            holder.et.setText("");
        }

        // position is captured at bind time; the codes are 0 for the number circle and 1, 2, 3 for
        // tv_multiple_0 to tv_multiple_2.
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
        public ItemTextWatcher textWatcher;

        public ViewHolder(View itemView, ItemTextWatcher textWatcher) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.textWatcher = textWatcher;
            et.addTextChangedListener(this.textWatcher);
        }
    }


    public interface OnAmountChangeListener {
        void onAmountChanged(LuckySixteenCustomPatterAddActivityAdapter.ViewHolder holder, Editable s,int position);
    }

    private class ItemTextWatcher implements TextWatcher {
        private int position;
        private ViewHolder holder;

        public void bind(ViewHolder holder, int position) {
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
            // Reports the holder and position last set by bind, so for a recycled holder it
            // follows the row now on screen.
            amountListener.onAmountChanged(holder,s, position);
        }
    }


    /**
     * Accepts only 3 to 18 and throws a RuntimeException otherwise. The table is symmetric, n and
     * 21 - n give the same count, e.g. 4 and 17 both give 3, and 10 and 11 both give 27; counts
     * rise from 1 at the ends to 27 in the middle.
     */
    public int getWayCount(int number){
        if (number<3||number>18){
            throw new RuntimeException("号码必须在3-18之间");
        }

        switch (number){
            case 3:
                return 1;
            case 18:
                return 1;
            case 4:
                return 3;
            case 17:
                return 3;
            case 5:
                return 6;
            case 16:
                return 6;
            case 6:
                return 10;
            case 15:
                return 10;
            case 7:
                return 15;
            case 14:
                return 15;
            case 8:
                return 21;
            case 13:
                return 21;
            case 9:
                return 25;
            case 12:
                return 25;
            case 10:
                return 27;
            case 11:
                return 27;
        }
        return 0;
    }
}

/*
 * Lists the 28 sums 00 to 27 as bet rows, each with an amount field, an odds label and three
 * multiplier buttons. The constructor fills the inherited list once. bindItem styles each row from
 * its SpeedTwentyEightBetAcitivityInfo, shows the saved amount and routes taps to the inherited
 * click listener. Each ViewHolder owns one AmountWatcher, which bindItem points at the current row
 * before writing the amount. This way every edit reaches the TextInputListener with the matching
 * holder and position.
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
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightBetAcitivityInfo;

import java.text.DecimalFormat;

public class SpeedTwentyEightBetActivityAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightBetAcitivityInfo, RecyclerView.ViewHolder> {

    /**
     * Receives every amount change from the watchers. It is supplied once in the constructor and
     * never replaced.
     */
    private TextInputListener listener;

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SpeedTwentyEightBetActivityAdapter(Context context, TextInputListener listener) {
        super(context);
        this.listener = listener;
        // The rows exist before any view is created, so the list holds 28 items from construction
        // on.
        initBets();
    }

    private void initBets() {
        // The pattern pads to two digits, so 5 becomes 05 and 27 stays 27.
        DecimalFormat decimalFormat = new DecimalFormat("00");
        for (int i = 0; i < 28; i++) {
            // getCombinationCount(i) supplies the count for each row. Here i stays within 0 to 27,
            // so its range check never throws from this loop.
            list.add(new SpeedTwentyEightBetAcitivityInfo(decimalFormat.format(i), false, getCombinationCount(i), 0, 0.0));
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own watcher, so holders do not share position state. The watcher is
        // attached to the EditText once, in the ViewHolder constructor.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.rv_item_bet_speed_twenty_eight_activity, parent, false), new AmountWatcher());
        return viewHolder;
    }

    protected void bindItem(final ViewHolder holder, final int position) {
        final SpeedTwentyEightBetAcitivityInfo info = list.get(position);
        // This must come before the setText below. setText fires afterTextChanged, and a recycled
        // holder's watcher would otherwise still carry its previous position, so the listener
        // would be told about the wrong row.
        holder.watcher.bindHolder(holder, position);
        holder.tv_number.setText("" + info.getNumber());
        if (info.isChecked()) {
            // A checked row with a last-time amount above zero is shown gray and its field is
            // locked. A checked row without one is red and editable.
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
            // Unchecked rows stay editable: typing an amount checks the row.
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
            holder.et.setEnabled(true);
        }
        // Amounts of zero or below show as an empty field rather than 0. Either way, the write
        // passes through the watcher to the listener.
        if (info.getRealAccount() > 0) {
            holder.et.setText("" + info.getRealAccount());
        } else {
            holder.et.setText("");
        }
        holder.tv_odds.setText("" + info.getOdds());
        holder.tv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click codes are 0 for the number badge and 1, 2 and 3 for the three
                // multiplier buttons in order. Each is sent with the row position captured at this
                // bind.
                mOnViewClickListener.onViewClick(0, view, position);
            }
        });
        holder.tv_multiple_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(1, view, position);
            }
        });
        holder.tv_multiple_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(2, view, position);
            }
        });
        holder.tv_multiple_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(3, view, position);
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
         * Holds the watcher so bindItem can point it at whichever row this holder currently shows.
         */
        public AmountWatcher watcher;

        public ViewHolder(View itemView, AmountWatcher watcher) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.watcher = watcher;
            et.addTextChangedListener(this.watcher);
        }
    }

    private class AmountWatcher implements TextWatcher {
        private int position;
        private ViewHolder holder;

        public void bindHolder(ViewHolder holder, int position) {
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
            // Uses holder and position as last set by bindHolder. The listener sees edits from
            // typing and also from the setText calls in bindItem.
            listener.onAmountChanged(holder, s, position);
        }
    }

    public interface TextInputListener {
        void onAmountChanged(ViewHolder holder, Editable editable, int position);
    }

    // Number of ways three digits 0-9 add up to N
    public int getCombinationCount(int N) {
        // Values outside 0 to 27 are rejected with a RuntimeException before the table lookup.
        if (N < 0 || N > 27) {
            throw new RuntimeException("号码必须在0-27之间");
        }
        int count = 0;
        // The table is symmetric: count(N) equals count(27 - N), and it peaks at 75 for 13 and 14.
        // For N = 1 the digit triples are 100, 010 and 001, which gives 3. All 28 counts together
        // sum to 1000, one for each three-digit combination.
        switch (N) {
            case 0:
                count = 1;
                break;
            case 1:
                count = 3;
                break;
            case 2:
                count = 6;
                break;
            case 3:
                count = 10;
                break;
            case 4:
                count = 15;
                break;
            case 5:
                count = 21;
                break;
            case 6:
                count = 28;
                break;
            case 7:
                count = 36;
                break;
            case 8:
                count = 45;
                break;
            case 9:
                count = 55;
                break;
            case 10:
                count = 63;
                break;
            case 11:
                count = 69;
                break;
            case 12:
                count = 73;
                break;
            case 13:
                count = 75;
                break;
            case 14:
                count = 75;
                break;
            case 15:
                count = 73;
                break;
            case 16:
                count = 69;
                break;
            case 17:
                count = 63;
                break;
            case 18:
                count = 55;
                break;
            case 19:
                count = 45;
                break;
            case 20:
                count = 36;
                break;
            case 21:
                count = 28;
                break;
            case 22:
                count = 21;
                break;
            case 23:
                count = 15;
                break;
            case 24:
                count = 10;
                break;
            case 25:
                count = 6;
                break;
            case 26:
                count = 3;
                break;
            case 27:
                count = 1;
                break;
        }
        return count;
    }
}

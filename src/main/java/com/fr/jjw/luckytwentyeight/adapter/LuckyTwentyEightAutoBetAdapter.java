/*
 * Shows a list of AutoBetItem rows, each with a name, a win choice and a lose choice, and reports
 * taps on those choices to the click listener inherited from BaseRecyclerViewAdapter.
 * onCreateViewHolder inflates one row layout and wraps it in ViewHoler, whose fields ButterKnife
 * fills. BindViewHolder then casts the holder and passes it to bindItem, which writes the three
 * texts and applies the shared buttonsLocked flag. The item list and the inflater come from the
 * base class.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.TextFormatter;

import java.io.Serializable;

public class LuckyTwentyEightAutoBetAdapter extends BaseRecyclerViewAdapter<LuckyTwentyEightAutoBetAdapter.AutoBetItem, RecyclerView.ViewHolder> {

    /**
     * This flag is shared by every instance of this adapter. bindItem reads it only while binding,
     * so rows already on screen keep their old enabled state until they are bound again.
     */
    public static boolean buttonsLocked = false;

    public LuckyTwentyEightAutoBetAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public ViewHoler inflateViewHolder(ViewGroup viewGroup, int item_viewType) {
        return new ViewHoler(inflater.inflate(R.layout.rv_item_lucky_twenty_eight_auto_bet_activity, viewGroup, false));
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHoler) holder, position);
    }

    /**
     * Clicks are reported with code 0 for the win area and code 1 for the lose area, together with
     * the position captured when this row was bound.
     */
    protected void bindItem(ViewHoler holder, final int position) {
        AutoBetItem autoBetItem = (AutoBetItem) list.get(position);
        holder.tv_name.setText(TextFormatter.format(autoBetItem.getName()));
        holder.tv_win.setText(TextFormatter.format(autoBetItem.getWinName()));
        holder.tv_lose.setText(TextFormatter.format(autoBetItem.getLoseName()));
        // Locked rows hide both icons and disable both clickable areas, and unlocked rows restore
        // them. Each bind sets all four views either way, so a recycled row never carries over the
        // previous row's state.
        if (buttonsLocked) {
            holder.iv_win.setVisibility(View.GONE);
            holder.iv_lose.setVisibility(View.GONE);
            holder.ll_win.setEnabled(false);
            holder.ll_lose.setEnabled(false);
        } else {
            holder.iv_win.setVisibility(View.VISIBLE);
            holder.iv_lose.setVisibility(View.VISIBLE);
            holder.ll_win.setEnabled(true);
            holder.ll_lose.setEnabled(true);
        }
        // A new listener replaces the previous one on every bind, so a recycled holder reports its
        // current position and not an old one.
        holder.ll_win.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(0, v, position);
            }
        });
        holder.ll_lose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(1, v, position);
            }
        });
    }

    /**
     * The field names must match the ones the generated binding class assigns. ButterKnife.bind
     * fills them in the constructor, so they are ready before the first bindItem.
     */
    class ViewHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_win)
        TextView tv_win;
        @BindView(R.id.iv_win)
        ImageView iv_win;
        @BindView(R.id.tv_lose)
        TextView tv_lose;
        @BindView(R.id.iv_lose)
        ImageView iv_lose;
        @BindView(R.id.ll_win)
        LinearLayout ll_win;
        @BindView(R.id.ll_lose)
        LinearLayout ll_lose;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Plain data for one row. An item built with the no-argument constructor reports -1 for winId
     * and loseId until a setter or the full constructor sets them.
     */
    public static class AutoBetItem implements Serializable {
        private int id;
        private String name;
        private int winId = -1;
        private String winName;
        private int loseId = -1;
        private String loseName;

        public AutoBetItem() {
        }

        public AutoBetItem(int id, String name, int winId, String winName, int loseId, String loseName) {
            this.id = id;
            this.name = name;
            this.winId = winId;
            this.winName = winName;
            this.loseId = loseId;
            this.loseName = loseName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWinId() {
            return winId;
        }

        public void setWinId(int winId) {
            this.winId = winId;
        }

        public String getWinName() {
            return winName;
        }

        public void setWinName(String winName) {
            this.winName = winName;
        }

        public int getLoseId() {
            return loseId;
        }

        public void setLoseId(int loseId) {
            this.loseId = loseId;
        }

        public String getLoseName() {
            return loseName;
        }

        public void setLoseName(String loseName) {
            this.loseName = loseName;
        }

        @Override
        public String toString() {
            return "USERDATA{" +
                    "name='" + name + '\'' +
                    ", winId=" + winId +
                    ", winName='" + winName + '\'' +
                    ", loseId=" + loseId +
                    ", loseName='" + loseName + '\'' +
                    '}';
        }
    }
}

/*
 * Lists BetChoice entries as rows, each with a name and two tappable options, a win side and a
 * lose side. onCreateViewHolder inflates the row into a ViewHoler bound by ButterKnife. bindItem
 * fills the three labels, applies the shared selectionLocked flag and wires both option rows to
 * the base adapter's mOnViewClickListener. That listener gets 0 for the win side or 1 for the lose
 * side, along with the tapped view and the row's position.
 */
package com.fr.jjw.luckysixteen.adapter;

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

public class LuckySixteenAutoBetAdapter extends BaseRecyclerViewAdapter {
    /**
     * Static, so it is shared by every instance of this adapter. bindItem reads it only while
     * binding, so a change shows on rows only when they are bound again.
     */
    public static boolean selectionLocked;

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHoler) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LuckySixteenAutoBetAdapter(Context mContext) {
        super(mContext);
    }

    public ViewHoler createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoler(inflater.inflate(R.layout.rv_item_lucky_sixteen_auto_bet_activity, parent, false));
    }

    protected void bindItem(ViewHoler holder, final int position) {
        // Every list entry must be a BetChoice, or this cast throws.
        BetChoice choice = (BetChoice) list.get(position);
        holder.tv_name.setText(TextFormatter.format(choice.getName()));
        holder.tv_win.setText(TextFormatter.format(choice.getWinName()));
        holder.tv_lose.setText(TextFormatter.format(choice.getLoseName()));

        // When locked, the option icons are removed from layout and both option rows are disabled,
        // so taps on them do not reach the click listeners set below.
        if (selectionLocked) {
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

        // A new listener replaces the old one on every bind, so a recycled row reports the
        // position it was given at its latest bind.
        holder.ll_win.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(0, view, position);
            }
        });
        holder.ll_lose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(1, view, position);
            }
        });


    }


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
     * Serializable, and every field is an int or a String, so the whole object serializes without
     * extra handling.
     */
    public static class BetChoice implements Serializable{
        private int id;
        private String name;
        /**
         * winId and loseId start at -1 only through the no-argument constructor; the full
         * constructor sets them directly.
         */
        private int winId = -1;
        private String winName;
        private int loseId = -1;
        private String loseName;

        public BetChoice() {
        }

        public BetChoice(int id, String name, int winId, String winName, int loseId, String loseName) {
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

/*
 * Shows a list of AutoBetItem rows, each with a name plus a win option and a lose option, and
 * reports taps on those options to the click listener held by BaseRecyclerViewAdapter.
 * onCreateViewHolder inflates a row whose ViewHoler binds its views through ButterKnife.
 * BindViewHolder casts the holder and hands it to bindItem, which reads the item from the
 * inherited list. The static locked flag is read during each bind to decide whether the option
 * areas are shown and tappable.
 */
package com.fr.jjw.speedtwentyeight.adapter;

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

public class SpeedTwentyEightAutoBetAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightAutoBetAdapter.AutoBetItem, RecyclerView.ViewHolder> {
    // When true, the win/lose choices are hidden and disabled
    public static boolean locked = false;

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only produces ViewHoler instances.
        bindItem((ViewHoler) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SpeedTwentyEightAutoBetAdapter(Context context) {
        super(context);
    }

    public ViewHoler inflateViewHolder(ViewGroup parent, int viewType) {
        ViewHoler viewHoler = new ViewHoler(inflater.inflate(R.layout.rv_item_speed_twenty_eight_auto_bet_activity, parent, false));
        return viewHoler;
    }

    /**
     * The listeners are created again on every bind so they capture the current position. A
     * recycled holder therefore reports the row it now shows, not the one it showed before.
     */
    protected void bindItem(final ViewHoler holder, final int position) {
        AutoBetItem item = list.get(position);
        holder.tv_name.setText(TextFormatter.format(item.getName()));
        holder.tv_win.setText(TextFormatter.format(item.getWinName()));
        holder.tv_lose.setText(TextFormatter.format(item.getLoseName()));
        // locked is static, so it is shared by every instance of this adapter. Rows already on
        // screen only reflect a change once they are bound again.
        if (locked) {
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
        holder.ll_win.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 0 marks the win option and code 1 the lose option, so one listener can tell
                // the two apart along with the row position.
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

    public static class AutoBetItem implements Serializable {
        private int id;
        private String name;
        /**
         * The ids stay at -1 when the no-argument constructor is used and no setter has run. The
         * six-argument constructor overwrites them.
         */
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
            // The text includes every field except id.
            return "USERDATA{" +
                    "name='" + name + '\'' +
                    ", winId=" + winId +
                    ", winName='" + winName + '\'' +
                    ", loseId=" + loseId +
                    ", loseName='" + loseName + '\'' +
                    '}';
        }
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
            // This bind fills the annotated fields, so they are usable as soon as the constructor
            // returns.
            ButterKnife.bind(this, itemView);
        }
    }
}

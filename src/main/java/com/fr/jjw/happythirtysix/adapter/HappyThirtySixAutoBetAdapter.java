/*
 * Lists auto-bet rules in a RecyclerView, one AutoBetItem per row, showing a name and the labels
 * chosen for the win and lose cases. bindItem reads the item at the position and fills the texts,
 * then applies the static selectionLocked flag, which hides both selection icons and disables both
 * containers while it is true. Taps on the win and lose containers go to the inherited
 * mOnViewClickListener with code 0 or 1 plus the row position, so the owner decides what changes.
 * AutoBetItem carries an id and a name for each outcome, with -1 as the default id.
 */
package com.fr.jjw.happythirtysix.adapter;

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

public class HappyThirtySixAutoBetAdapter extends BaseRecyclerViewAdapter {
        /**
         * The field is static, so one value applies to every instance of this adapter. Rows
         * already shown reflect a change only when they are bound again.
         */
        public static boolean selectionLocked;

        public HappyThirtySixAutoBetAdapter(Context context) {
                super(context);
        }

        @Override
        protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because onCreateViewHolder returns a ViewHoler for every item
                // type.
                bindItem((ViewHoler) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
                return inflateViewHolder(viewGroup, itemType);
        }

        public ViewHoler inflateViewHolder(ViewGroup viewGroup, int itemType) {
                return new ViewHoler(inflater.inflate(R.layout.rv_item_happy_thirty_six_auto_bet_activity, viewGroup, false));
        }

        protected void bindItem(ViewHoler viewHolder, final int position) {
                // The raw list is cast per element, so every entry must be an AutoBetItem or this
                // line throws ClassCastException.
                AutoBetItem item = (AutoBetItem) list.get(position);
                viewHolder.tv_name.setText(TextFormatter.format(item.getName()));
                viewHolder.tv_win.setText(TextFormatter.format(item.getWinName()));
                viewHolder.tv_lose.setText(TextFormatter.format(item.getLoseName()));
                // Both branches set all four properties, so a recycled holder never keeps the
                // locked or unlocked state of an earlier row.
                if (selectionLocked) {
                        viewHolder.iv_win.setVisibility(View.GONE);
                        viewHolder.iv_lose.setVisibility(View.GONE);
                        viewHolder.ll_win.setEnabled(false);
                        viewHolder.ll_lose.setEnabled(false);
                } else {
                        viewHolder.iv_win.setVisibility(View.VISIBLE);
                        viewHolder.iv_lose.setVisibility(View.VISIBLE);
                        viewHolder.ll_win.setEnabled(true);
                        viewHolder.ll_lose.setEnabled(true);
                }
                // A new listener replaces the previous one on every bind, and it reports the
                // position captured at this bind. Code 0 marks the win side.
                viewHolder.ll_win.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                mOnViewClickListener.onViewClick(0, view, position);
                        }
                });
                // Code 1 marks the lose side of the same row.
                viewHolder.ll_lose.setOnClickListener(new View.OnClickListener() {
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

        //自动投注bean
        public static class AutoBetItem implements Serializable {
                /**
                 * No field is transient, so Java serialization writes all six fields.
                 */
                private int id;
                private String name;
                /**
                 * The -1 defaults stay only when the no-arg constructor is used, because the full
                 * constructor overwrites both ids with the values passed in.
                 */
                private int winId = -1;
                private String winName;
                private int loseId = -1;
                private String loseName;

                public AutoBetItem() {
                        super();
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
                        // Prints every field except id, under a USERDATA label.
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

/*
 * Lists the steps of a demo task, showing each step's reward and up to three sample images per
 * row. Each TaskDetailInfo.STEPLIST record gives a name, a coin amount and three optional image
 * URLs. The coin amount is shown either as a percentage or as a fixed count, depending on the
 * record. BindViewHolder casts the holder and calls bindData. A tap on a visible sample image goes
 * to the inherited mOnViewClickListener with the image number 1 to 3 and the row position.
 */
package com.fr.jjw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.TaskDetailInfo;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.TextFormatter;

import java.math.BigDecimal;

/**
 * Demo任务奖励的RecyclerView适配器
 */
public class HandleDemoRewardFragmentAdapter extends BaseRecyclerViewAdapter<TaskDetailInfo.STEPLIST, RecyclerView.ViewHolder> {

    /**
     * Login flag, read once in the constructor from the isLogin entry of the ConfigInfo.USER_INFO
     * preferences, defaulting to false when absent. A later change to the stored value does not
     * reach an adapter that already exists.
     */
    private boolean loggedIn = false;

    public HandleDemoRewardFragmentAdapter(Context context) {

        super(context);
        loggedIn = context.getSharedPreferences(ConfigInfo.USER_INFO, Context.MODE_PRIVATE).getBoolean("isLogin", false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.rv_item_handle_demo_reward_fragment, parent, false));
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindData((ViewHolder) holder, position);
    }

    protected void bindData(final ViewHolder holder, final int position) {

        final TaskDetailInfo.STEPLIST data = list.get(position);
        holder.tv_stepName.setText(TextFormatter.format(data.getName()));
        // Percentage steps store a fraction in coins. Fixed steps show coins cast to long, which
        // drops any fractional part, so 12.9 shows as 12.
        if (data.isIspercent()) {
            //百分比
            BigDecimal bigDecimal = new BigDecimal(Double.toString(data.getCoins()));
            // Going through Double.toString keeps the short decimal form instead of the double's
            // full binary expansion. For example, 0.12345 becomes 12.34500, and ROUND_DOWN to two
            // places gives 12.34 and the text 12.34%.
            bigDecimal = bigDecimal.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN);
            holder.tv_coin.setText(TextFormatter.format(bigDecimal + "%"));
        } else {
            //固定数值
            holder.tv_coin.setText(TextFormatter.format(((long) data.getCoins()) + ""));
        }
        // All three image slots follow the same rule. A non-empty URL loads the image, shows the
        // view and sets its click handler. A null or empty URL sets the slot to GONE, hiding any
        // image a recycled holder still shows there.
        if (!TextUtils.isEmpty(data.getSampleimg1())) {
            // Requests are tagged with this adapter instance so they can be paused or cancelled
            // together.
            Picasso.with(context)
                    .load(data.getSampleimg1())
                    .tag(HandleDemoRewardFragmentAdapter.this)
                    .placeholder(R.mipmap.iv_loading)
                    .error(R.mipmap.iv_load_failure)
                    .into(holder.iv_0);
            holder.iv_0.setVisibility(View.VISIBLE);
            holder.iv_0.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // position is the row bound here. The first image reports number 1, the second
                    // 2 and the third 3.
                    mOnViewClickListener.onViewClick(1, view, position);
                }
            });
        } else
            holder.iv_0.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getSampleimg2())) {
            Picasso.with(context)
                    .load(data.getSampleimg2())
                    .tag(HandleDemoRewardFragmentAdapter.this)
                    .placeholder(R.mipmap.iv_loading)
                    .error(R.mipmap.iv_load_failure)
                    .into(holder.iv_1);
            holder.iv_1.setVisibility(View.VISIBLE);
            holder.iv_1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    mOnViewClickListener.onViewClick(2, view, position);
                }
            });
        } else
            holder.iv_1.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getSampleimg3())) {
            Picasso.with(context)
                    .load(data.getSampleimg3())
                    .tag(HandleDemoRewardFragmentAdapter.this)
                    .placeholder(R.mipmap.iv_loading)
                    .error(R.mipmap.iv_load_failure)
                    .into(holder.iv_2);
            holder.iv_2.setVisibility(View.VISIBLE);
            holder.iv_2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    mOnViewClickListener.onViewClick(3, view, position);
                }
            });
        } else
            holder.iv_2.setVisibility(View.GONE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_stepName)
        TextView tv_stepName;
        @BindView(R.id.tv_coin)
        TextView tv_coin;
        @BindView(R.id.iv_0)
        ImageView iv_0;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.iv_2)
        ImageView iv_2;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

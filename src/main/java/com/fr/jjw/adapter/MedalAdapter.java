/*
 * Shows a list of medal entries, one row per medal, with the row background alternating between
 * two colours. Each row shows the medal's name, an image loaded over the network by Glide and a
 * coin count. The list passed to the constructor is kept as given and read on every bind and
 * count, so it must not be null.
 */
package com.fr.jjw.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fr.jjw.R;
import com.fr.jjw.beans.RecordConfigDaily;

import java.util.List;

public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.ViewHolder> {
    private List<RecordConfigDaily.MedalConfigBean> medalConfigs;

    private Context context;

    public MedalAdapter(Context context, List<RecordConfigDaily.MedalConfigBean> medalConfigs) {
        this.context = context;
        this.medalConfigs = medalConfigs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daily_sign_medal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Even positions get white and odd positions get red_daily_item, so rows 0, 1, 2, 3 come
        // out white, red, white, red; the default branch only applies if the position were
        // negative.
        int bg;
        switch (position % 2) {
            case 0:
                bg = context.getResources().getColor(R.color.white);
                break;
            case 1:
                bg = context.getResources().getColor(R.color.red_daily_item);
                break;
            default:
                bg = context.getResources().getColor(R.color.white);
                break;
        }
        holder.layout.setBackgroundColor(bg);

        // A null name is shown as an empty string rather than passed to setText.
        String medalname = medalConfigs.get(position).getMedalname();
        String apmedalimg = medalConfigs.get(position).getApmedalimg();
        int coins = medalConfigs.get(position).getCoins();
        holder.medalName.setText(medalname == null ? "" : medalname);
        // The application context ties the image load to the app rather than to an activity; if
        // loading fails, the local medal image xunzhang_11 is shown instead.
        Glide.with(context.getApplicationContext()).load(apmedalimg).error(R.mipmap.xunzhang_11).into(holder.medalPic);
        // Any coin count of zero or below is shown as "0", so -5 displays as 0.
        holder.medalIcon.setText(coins > 0 ? String.valueOf(coins) : "0");
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given to the constructor.
        return medalConfigs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 勋章名
         */
        private TextView medalName;

        /**
         * 勋章图
         */
        private ImageView medalPic;

        /**
         * 勋章金币数
         */
        private TextView medalIcon;

        private LinearLayout layout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
            medalName=(TextView)itemView.findViewById(R.id.medal_name);
            medalPic=(ImageView)itemView.findViewById(R.id.medal_pic);
            medalIcon=(TextView)itemView.findViewById(R.id.medal_icon);
        }
    }
}

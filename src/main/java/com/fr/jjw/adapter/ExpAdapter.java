/*
 * Shows each RecordConfigDaily.ExpConfigBean from a caller-supplied list as a row with a level
 * name, a matching icon, a coin count and an experience text, on alternating white and red
 * backgrounds. The list is stored by reference, so the row count follows the caller's list. Each
 * bind reads the bean at the row position, maps the name to one of nine icons, and clamps zero or
 * negative numbers to "0".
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

public class ExpAdapter extends RecyclerView.Adapter{

    private Context   context;
    /**
     * getItemCount calls size() on this list, so a null list fails at the first layout.
     */
    private List<RecordConfigDaily.ExpConfigBean> expConfigs;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindExpViewHolder((ViewHolder)holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createExpViewHolder(parent,viewType);
    }

    public ExpAdapter(Context context, List<RecordConfigDaily.ExpConfigBean> expConfigs) {
        this.context = context;
        this.expConfigs = expConfigs;
    }

    public @NonNull ViewHolder createExpViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daily_sign_experience, parent, false);
        return new ViewHolder(view);
    }

    public void bindExpViewHolder(@NonNull ViewHolder holder, int position) {
        int color ;
        // Even rows are white and odd rows red_daily_item, so rows 0, 1, 2 are white, red, white;
        // the default branch is reached only for a negative position.
        switch (position%2){
            case 0:
                color = context.getResources().getColor(R.color.white);
                break;
            case 1:
                color = context.getResources().getColor(R.color.red_daily_item);
                break;
            default:
                color = context.getResources().getColor(R.color.white);
                break;
        }
        holder.layout.setBackgroundColor(color);

        String name = expConfigs.get(position).getExpname();
        int coins = expConfigs.get(position).getCoins();
        int expmaxvalue = expConfigs.get(position).getExplevel();

        // Default icon, kept when the name is null or matches none of the nine names below.
        int id = R.mipmap.civilian1_;

        // A switch on a null String throws, so null is mapped to "", which matches no case and
        // keeps the default icon.
        switch (name == null ? "" : name){
            case "平民":
                id = R.mipmap.civilian1_;
                break;
            case "小财主":
                id = R.mipmap.smoneybags1_;
                break;
            case "大财主":
                id = R.mipmap.bmoneybags1_;
                break;
            case "土豪":
                id = R.mipmap.localtyrant1_;
                break;
            case "首富":
                id = R.mipmap.richest1_;
                break;
            case "财神":
                id = R.mipmap.godwealth1_;
                break;
            case "中农":
                id = R.mipmap.middlepeasant1_;
                break;
            case "富农":
                id = R.mipmap.richpeasants1_;
                break;
            case "商人":
                id = R.mipmap.businessman1_;
                break;
        }

        holder.nameView.setText(name == null ? "" : name);
        // Loading with the application context ties the request to the application rather than to
        // an activity's lifecycle.
        Glide.with(context.getApplicationContext()).load(id).into(holder.picView);
        // Zero or negative coins show as "0", so -5 displays "0".
        holder.coinsView.setText(coins > 0 ? String.valueOf(coins) : "0");
        // The level gets the same clamp and is inserted into the dail_sign_exp format string.
        holder.expMaxView.setText(String.format(context.getResources().getString(R.string.dail_sign_exp) ,expmaxvalue > 0 ? String.valueOf(expmaxvalue) : "0"));

    }

    @Override
    public int getItemCount() {
        return expConfigs.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;
        private ImageView picView;
        private TextView coinsView;
        private TextView expMaxView;
        private LinearLayout layout;

        public ViewHolder (@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder, so rebinding a recycled row does not search the
            // hierarchy again.
            layout = (LinearLayout) itemView.findViewById(R.id.layout);

            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            picView = (ImageView) itemView.findViewById(R.id.img_pic);
            coinsView = (TextView) itemView.findViewById(R.id.tv_coins);
            expMaxView = (TextView) itemView.findViewById(R.id.tv_expmaxvalue);
        }
    }
}

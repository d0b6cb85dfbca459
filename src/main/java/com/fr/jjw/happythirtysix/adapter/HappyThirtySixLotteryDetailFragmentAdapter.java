/*
 * Shows the five fixed detail rows, numbers 0 to 4, that the constructor seeds, one per label.
 * bindItem fills each row from its info object: the bet amount as plain text, a one-character
 * label, and a highlighted or plain circle depending on whether anything was bet. It also shows
 * the gain in red with a plus sign, or a black placeholder when there is none.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixLotteryDetailInfo;

public class HappyThirtySixLotteryDetailFragmentAdapter extends BaseRecyclerViewAdapter<HappyThirtySixLotteryDetailInfo, RecyclerView.ViewHolder> {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        bindItem((ViewHolder)viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }



    public HappyThirtySixLotteryDetailFragmentAdapter(Context context) {
        super(context);
        initData();
    }

    private void initData(){
        for (int i = 0; i < 5; i++) {
            // Seeds one row per number 0 to 4, passing only the number.
            list.add(new HappyThirtySixLotteryDetailInfo(i));
        }
    }



    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_bet_acctount)
        TextView tv_bet_acctount;
        @BindView(R.id.tv_get_account)
        TextView tv_get_account;


        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        return new ViewHolder(
                    inflater.inflate(R.layout.rv_item_happy_thirty_six_lottery_detail_fragment,parent,false));
    }


    /**
     * Every call sets both text and colour on each view, so a recycled holder carries no state
     * over from its previous row.
     */
    protected void bindItem(final ViewHolder holder,final int position){
        HappyThirtySixLotteryDetailInfo info = list.get(position);
        // The bet is printed even when zero, unlike the gain column, which shows "--" for zero.
        holder.tv_bet_acctount.setText(info.getRealAccount()+"");
        switch (info.getNumber()){
            case 0:holder.tv_number.setText("豹");break;
            case 1:holder.tv_number.setText("对");break;
            case 2:holder.tv_number.setText("顺");break;
            case 3:holder.tv_number.setText("半");break;
            case 4:holder.tv_number.setText("杂");break;
            default:holder.tv_number.setText("--");break;
        }

        // Any positive bet highlights the label with white text on a circle coloured by number, or
        // red for numbers outside 0 to 4. A zero or negative bet keeps a white circle with red
        // text.
        if (info.getRealAccount()>0){
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));

            switch (info.getNumber()){
                case 0:holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_red);break;
                case 1:holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_yellow);break;
                case 2:holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_blue);break;
                case 3:holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_green);break;
                case 4:holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_violet);break;

                default:holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_red);break;
            }

        }else {
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }

        // A positive gain gets a leading plus sign in red; zero or less shows "--" in black, so no
        // negative value is printed in this column.
        if (info.getGainAccount() > 0){
            holder.tv_get_account.setTextColor(context.getResources().getColor(R.color.text_color_red));
            holder.tv_get_account.setText("+"+info.getGainAccount());
        }else {
            holder.tv_get_account.setTextColor(context.getResources().getColor(R.color.text_color_black));
            holder.tv_get_account.setText("--");
        }
    }


}

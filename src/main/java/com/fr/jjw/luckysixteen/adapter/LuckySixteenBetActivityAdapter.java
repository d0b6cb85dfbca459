/*
 * Drives a list of sixteen bet rows, one per number 3 to 18, each seeded with its way count when
 * the adapter is built. The base adapter's list holds the rows. onCreateViewHolder inflates a row
 * and gives its holder a fresh BetTextWatcher, and BindViewHolder hands off to bindItem. bindItem
 * repoints that watcher at the current position, fills the row and wires its clicks. Edits in a
 * row's amount field reach the OnAmountChangeListener passed to the constructor, while taps on the
 * number and the three multiple buttons go to the base adapter's mOnViewClickListener with codes 0
 * to 3.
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
import com.fr.jjw.luckysixteen.beans.LuckySixteenBetAcitivityInfo;

import java.text.DecimalFormat;

public class LuckySixteenBetActivityAdapter extends BaseRecyclerViewAdapter<LuckySixteenBetAcitivityInfo, RecyclerView.ViewHolder>  {
    /**
     * Receives every amount edit from the rows' watchers; set once in the constructor.
     */
    private OnAmountChangeListener listener;
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    public LuckySixteenBetActivityAdapter(Context context, LuckySixteenBetActivityAdapter.OnAmountChangeListener listener){
        super(context);
        this.listener=listener;
        // Seeds the list here, so all sixteen rows exist before any binding happens.
        initNumbers();
    }
    private void initNumbers(){
        //数字转换格式 号码必须在3-18之间
        DecimalFormat format=new DecimalFormat("00");
        // i from 0 to 15 gives numbers 3 to 18; the "00" pattern pads to two digits, so 3 becomes
        // "03" while 18 stays "18".
        for(int i=0;i<16;i++){
            int number=i+3;
            list.add(new LuckySixteenBetAcitivityInfo(
                    format.format(number),
                    false,
                    getWayCount(number),
                    0,
                    0.0));
        }
    }
    //根据号码获取单个号码注数
    public int getWayCount(int number){
        // Values outside 3 to 18 throw instead of returning 0, so the default branch below is
        // never reached.
        if(number<3||number>18){
            throw  new RuntimeException("号码必须在3-18之间");
        }
        int wayCount=0;
        // The table is symmetric: n and 21 - n share a count, e.g. 4 and 17 both give 3, and 10
        // and 11 both give 27; across all sixteen numbers the counts add up to 216.
        switch (number){
            case 3:
                wayCount=1;
                break;
            case 18:
                wayCount=1;
                break;
            case 4:
                wayCount=3;
                break;
            case 17:
                wayCount=3;
                break;
            case 5:
                wayCount=6;
                break;
            case 16:
                wayCount=6;
                break;
            case 6:
                wayCount=10;
                break;
            case 15:
                wayCount=10;
                break;
            case 7:
                wayCount=15;
                break;
            case 14:
                wayCount=15;
                break;
            case 8:
                wayCount=21;
                break;
            case 13:
                wayCount=21;
                break;
            case 9:
                wayCount=25;
                break;
            case 12:
                wayCount=25;
                break;
            case 10:
                wayCount=27;
                break;
            case 11:
                wayCount=27;
                break;
            default:
                break;
        }
        return wayCount;
    }
    /**
     * Each holder gets its own watcher, attached once in the ViewHolder constructor and reused for
     * every position the holder later shows.
     */
    public ViewHolder createItemHolder(ViewGroup parent,int viewType){
        return new ViewHolder(inflater.inflate(R.layout.rv_item_bet_lucky_sixteen_activity,
                parent,false),new BetTextWatcher());
    }

    protected void bindItem(ViewHolder holder,final int position){
        LuckySixteenBetAcitivityInfo info=list.get(position);
        // Must come before the setText calls below: EditText.setText triggers afterTextChanged, so
        // the watcher must already carry this row's position, and the listener is also called
        // during binding itself.
        holder.watcher.update(holder,position);
        holder.tv_number.setText(""+info.getNumber());
        // Checked with getLastTimeAccount above 0 gives white text on a gray circle and a locked
        // field; checked without it gives white on a red circle and an editable field.
        if(info.isChecked()){
            //如果存在上次投注
            if(info.getLastTimeAccount()>0){
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_number.setBackgroundResource(R.drawable.shape_circle_gray_1);
                holder.et.setEnabled(false);
            }else{
                holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_number.setBackgroundResource(R.drawable.shape_circle_red);
                holder.et.setEnabled(true);
            }
        }else{
            // An unchecked number is editable again, whatever state a recycled holder had before.
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
            holder.et.setEnabled(true);
        }

        // A getRealAccount of 0 or less shows an empty field rather than "0", which also wipes
        // what a recycled holder showed before.
        if(info.getRealAccount()>0){
            holder.et.setText(""+info.getRealAccount());
        }else{
            holder.et.setText("");
        }
        holder.tv_odds.setText(""+info.getOdds());
        // The position is captured when the row is bound; code 0 marks the number tap, and 1 to 3
        // mark the three multiple buttons.
        holder.tv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(0,view,position);
            }
        });
        holder.tv_multiple_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(1,view,position);
            }
        });
        holder.tv_multiple_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(2,view,position);
            }
        });
        holder.tv_multiple_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(3,view,position);
            }
        });
    }

    /**
     * Holds the holder and position of the row its EditText currently shows; only afterTextChanged
     * does any work.
     */
    private class BetTextWatcher implements TextWatcher{
        private int position;
        private ViewHolder holder;
        public void update(ViewHolder holder,int position){
            this.position=position;
            this.holder=holder;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Passes the whole edited text, unparsed, to the listener along with the holder and
            // the bound position.
            listener.onAmountChanged(holder,s,position);
        }
    }
    public interface OnAmountChangeListener{
        void onAmountChanged(ViewHolder holder,Editable editable,int position);
    }
    /**
     * The public fields are filled by ButterKnife.bind from the ids in the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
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
        public BetTextWatcher watcher;
        public ViewHolder(View itemView,BetTextWatcher watcher) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.watcher=watcher;
            // Attaching here, once per holder, keeps watchers from stacking up each time the
            // holder is rebound.
            et.addTextChangedListener(watcher);
        }
    }
}

/*
 * Backs a fixed list of five pattern rows, each with a label circle, an amount input and three
 * multiple buttons. The constructor seeds the rows, and bindItem paints each row from its info
 * object: the label, the checked colouring and the amount text. Taps go to the base class's
 * view-click listener with one code per view. Each amount edit goes to the OnTextEditedListener
 * given at construction, through one PositionTextWatcher per holder that bindItem re-points at the
 * current position.
 */
package com.fr.jjw.happythirtysix.adapter;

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
import com.fr.jjw.happythirtysix.beans.HappyThirtySixCustomPatternAcitivityInfo;

public class HappyThirtySixCustomPatterAddActivityAdapter extends BaseRecyclerViewAdapter<HappyThirtySixCustomPatternAcitivityInfo, RecyclerView.ViewHolder> {
    private OnTextEditedListener listener;
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder type.
        bindItem((ViewHolder)viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }



    public HappyThirtySixCustomPatterAddActivityAdapter(Context context, OnTextEditedListener listener) {
        super(context);
        this.listener = listener;
        initData();
    }

    private void initData(){
        for (int i = 0; i < 5; i++) {
            // Each row gets i, false, a count from getPatternCount(i + 1) and two zero values, so
            // row 0 gets count 1 and row 4 gets count 30.
            list.add(new HappyThirtySixCustomPatternAcitivityInfo(i,false,getPatternCount(i+1),0,0.0));
        }
    }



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

        /**
         * It is created once with the holder and registered on et in the constructor; a recycled
         * holder keeps the same watcher, so bindItem must re-point it on every bind.
         */
        public PositionTextWatcher textWatcher;
        public ViewHolder(View itemView, PositionTextWatcher textWatcher){
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.textWatcher = textWatcher;
            et.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Reports every finished edit to the adapter's listener, together with the holder and the
     * position it was last bound to.
     */
    private class PositionTextWatcher implements TextWatcher{

        private int position;
        private ViewHolder holder;

        public void bind(ViewHolder holder, int position){
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This also fires when bindItem calls setText, so the listener sees programmatic fills
            // as well as typing.
            listener.onTextEdited(holder, editable, position);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        return new ViewHolder(
                    inflater.inflate(R.layout.rv_item_happy_thirty_six_custom_patten_add_activity,parent,false),
                new PositionTextWatcher());
    }


    protected void bindItem(final ViewHolder holder,final int position){
        HappyThirtySixCustomPatternAcitivityInfo info = list.get(position);

        // This must come before et.setText below, because setText triggers afterTextChanged;
        // without it the callback would report the row this holder showed before it was recycled.
        holder.textWatcher.bind(holder, position);

        switch (info.getNumber()){
            case 0:holder.tv_number.setText("豹");break;
            case 1:holder.tv_number.setText("对");break;
            case 2:holder.tv_number.setText("顺");break;
            case 3:holder.tv_number.setText("半");break;
            case 4:holder.tv_number.setText("杂");break;
            default:holder.tv_number.setText("--");break;
        }

        // Checked rows get white text on a circle coloured by number, and unchecked rows get red
        // text on a white circle. Numbers outside 0 to 4 fall back to the red circle.
        if (info.isChecked()){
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

        // A zero or negative amount leaves the input blank instead of showing a number.
        if (info.getRealAccount() > 0){
            holder.et.setText(info.getRealAccount()+"");
        }else {
            holder.et.setText("");
        }

        // The click codes sent to mOnViewClickListener are 0 for the label and 1 to 3 for the
        // three multiple buttons, each with the position captured at bind time.
        holder.tv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(0,v,position);
            }
        });

        holder.tv_multiple_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(1,v,position);
            }
        });

        holder.tv_multiple_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(2,v,position);
            }
        });

        holder.tv_multiple_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(3,v,position);
            }
        });


    }

    public interface OnTextEditedListener{
        void onTextEdited(ViewHolder holder, Editable s, int position);
    }


    /**
     * Maps numbers 1 to 5 to 1, 27, 6, 36 and 30, which sum to 100; any other number throws a
     * RuntimeException that includes the number in its message.
     */
    public int getPatternCount(int number){
        if (number < 1 || number > 5){
            throw new RuntimeException("号码必须在1-5之间,number:"+number);
        }
        int count = 0;
        switch (number){
            case 1:count = 1;break;
            case 2:count = 27;break;
            case 3:count = 6;break;
            case 4:count = 36;break;
            case 5:count = 30;break;
        }
        return count;
    }
}

/*
 * Lists HappyThirtySixCustomPatterListActivityInfo entries, each showing a name passed through
 * TextFormatter.format and an icon that reflects its checked flag. The adapter only displays state
 * and sets no click handlers in BindViewHolder. Callers change the checked flags in the list and
 * refresh the adapter to update the icons.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixCustomPatterListActivityInfo;
import com.fr.jjw.util.TextFormatter;

public class HappyThirtySixCustomPatterActivityAdapter extends BaseRecyclerViewAdapter<HappyThirtySixCustomPatterListActivityInfo, HappyThirtySixCustomPatterActivityAdapter.ViewHoler> {


    public HappyThirtySixCustomPatterActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public HappyThirtySixCustomPatterActivityAdapter.ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHoler holer = new ViewHoler(inflater.inflate(R.layout.rv_item_happy_thirty_six_custom_pattern_activity, parent, false));
        return holer;
    }

    @Override
    protected void BindViewHolder(final HappyThirtySixCustomPatterActivityAdapter.ViewHoler holder, int position) {
        HappyThirtySixCustomPatterListActivityInfo info = list.get(position);
        holder.tv.setText(TextFormatter.format(info.getName()));
        // Checked entries show iv_delete, others iv_right. Both branches set the image, so a
        // recycled row never keeps the previous entry's icon.
        if(info.isChecked()){
            holder.iv.setImageResource(R.mipmap.iv_delete);
        }else {
            holder.iv.setImageResource(R.mipmap.iv_right);
        }
    }


    /**
     * Holds tv, iv and rl, filled by ButterKnife.bind in the constructor. The row layout must
     * provide all three ids with matching view types.
     */
    class ViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.rl)
        RelativeLayout rl;


        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

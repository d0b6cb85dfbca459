/*
 * Recycler adapter that shows chat rooms as list rows. onCreateViewHolder inflates the row layout
 * into a ViewHolder, whose constructor binds its views through ButterKnife. BindViewHolder passes
 * each holder to fillHolder, which reads the EMChatRoom at that position from the base class's
 * list. It writes the room's name, id, member count, up to four member names and a fixed group
 * icon into the row.
 */
package com.fr.jjw.easemob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.TextFormatter;
import com.hyphenate.chat.EMChatRoom;

/**
 * 聊天室列表适配器
 */

public class HXGroupAdapter extends BaseRecyclerViewAdapter {

  @Override
  protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
    fillHolder((ViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  public HXGroupAdapter(Context context) {
    super(context);
  }

  public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    // With attachToRoot false the RecyclerView adds the row itself, and the parent only supplies
    // layout params.
    return new ViewHolder(inflater.inflate(R.layout.hx_rv_item_group_list, parent, false));
  }

  protected void fillHolder(ViewHolder holder, int position) {
    // The list must hold EMChatRoom items, because any other type fails this cast.
    EMChatRoom item = (EMChatRoom) list.get(position);
    holder.group_name.setText("群组名：" + TextFormatter.format(item.getName()));
    holder.group_id.setText("群组ID：" + item.getId());
    holder.tv_number.setText("成员数量：" + item.getMemberCount());
    // Only the first four members are shown since the holder has four slots; with fewer members
    // the remaining slots are left empty.
    for (TextView tv : holder.tv_members) tv.setText("");
    // Example: a room with 2 members fills slots 0 and 1, and slots 2 and 3 keep the empty text
    // set just above, which also wipes names left over from a recycled row.
    for (int i = 0; i < item.getMemberList().size(); i++) {
      if (i < 4)
        holder.tv_members[i].setText(item.getMemberList().get(i));
    }

    // Loads the same local drawable for every row. tag(this) groups these requests under the
    // adapter so Picasso can pause or cancel them together.
    Picasso.with(context).load(R.mipmap.jm_group)
        .tag(this)
        .placeholder(R.mipmap.jm_group)
        .error(R.mipmap.jm_group)
        .into(holder.group_iv);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.group_iv)
    ImageView group_iv;
    @BindView(R.id.group_name)
    TextView group_name;
    @BindView(R.id.group_id)
    TextView group_id;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindViews({R.id.tv_member_1, R.id.tv_member_2, R.id.tv_member_3, R.id.tv_member_4})
    TextView[] tv_members;

    public ViewHolder(View itemView) {
      super(itemView);
      // Fills the @BindView fields through the generated binding class, and the returned Unbinder
      // is not kept.
      ButterKnife.bind(this, itemView);
    }
  }

}

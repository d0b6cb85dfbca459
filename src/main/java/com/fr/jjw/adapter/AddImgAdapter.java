/*
 * Shows a grid of picked image files with a trailing add cell, capped at maxCount images (3 unless
 * set by the constructor or setMaxCount). getItemCount adds one slot for the add cell while the
 * list holds fewer than maxCount items. bindItem uses the same rule to decide whether a position
 * shows an image or the add cell. Images load from each item's file path with Glide, and each
 * item's isDelete flag shows or hides its delete icon.
 */
package com.fr.jjw.adapter;

import com.fr.jjw.beans.AddImgInfo;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;

import java.io.File;

public class AddImgAdapter extends BaseRecyclerViewAdapter<AddImgInfo, RecyclerView.ViewHolder> {
    public AddImgAdapter(Context context) {
        super(context);
    }

    public AddImgAdapter(Context context, int maxCount) {
        super(context);
        this.maxCount = maxCount;
    }
    int maxCount=3;
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.rv_item_add_img, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * Example with maxCount 3: 0 items give 1 cell, 2 items give 3 cells (two images plus add),
     * and 3 or more items give exactly the list size with no add cell.
     */
    @Override
    public int getItemCount() {
        if (list==null||list.size()==0){//list为空或者数据量为0
            return 1;
        }
        if (list.size()<maxCount){//数据量小于要求的最大数,说明还可以继续增加,但是需要加1
            return list.size()+1;
        }else{
            return list.size();
        }
    }

    /**
     * Only stores the new cap; the shown cell count changes once the view asks getItemCount again.
     */
    public  void setMaxCount(int maxCount){
        this.maxCount=maxCount;
    }
    public int getMaxCount(){
        return maxCount;
    }


    protected void bindItem(ViewHolder holder,int position){
        if (list.size()<maxCount){//可以继续增加的情况下
            if (list.size()==0){//数据为0,只显示添加按钮
                holder.iv_add.setVisibility(View.VISIBLE);
                holder.iv_delete.setVisibility(View.GONE);
                holder.iv_img.setVisibility(View.GONE);
            }else {//有数据情况下
                if (position<list.size()) {//对已添加的数据进行显示
                    String newpath=list.get(position).getPath();
                    holder.iv_add.setVisibility(View.GONE);
                    holder.iv_img.setVisibility(View.VISIBLE);
                    // Glide loads from a local File, and if loading fails the iv_load_failure
                    // image is shown instead.
                    Glide.with(context).load(new File(newpath)).error(R.mipmap.iv_load_failure).into(holder.iv_img);
                    if (list.get(position).isDelete()) {
                        holder.iv_delete.setVisibility(View.VISIBLE);
                    } else {
                        holder.iv_delete.setVisibility(View.GONE);
                    }
                }else{//最后一个位置,显示添加按钮
                    holder.iv_add.setVisibility(View.VISIBLE);
                    holder.iv_delete.setVisibility(View.GONE);
                    holder.iv_img.setVisibility(View.GONE);
                }
            }
        }else{
            // At or above the cap there is no add cell, so every position maps to a list item;
            // unlike the other branch, this one applies centerCrop.
            String newpath=list.get(position).getPath();
            holder.iv_img.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.GONE);
            Glide.with(context).load(new File(newpath)).centerCrop().error(R.mipmap.iv_load_failure).into(holder.iv_img);
            if (list.get(position).isDelete()){
                holder.iv_delete.setVisibility(View.VISIBLE);
            }else{
                holder.iv_delete.setVisibility(View.GONE);
            }
        }
    }
}

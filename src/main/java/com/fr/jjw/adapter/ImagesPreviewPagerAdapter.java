/*
 * Pages through a list of image addresses for full-screen viewing, each page a PhotoView filled by
 * Glide. instantiateItem builds and attaches a page and returns that same view as its key.
 * isViewFromObject matches keys by identity, and destroyItem detaches the view again.
 */
package com.fr.jjw.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fr.jjw.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看图片详情时的ViewPager的适配器
 */
public class ImagesPreviewPagerAdapter extends PagerAdapter {

    private Context         context  = null;
    private List<String>    images   = null;
    private LayoutInflater  inflater = null;

    public ImagesPreviewPagerAdapter(Context context, List<String> images) {

        this.context = context;
        // The list is kept by reference, so changes made to it after construction change what
        // getCount returns.
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    /**
     * 初始化展示图片的View
     *
     * @param container  container
     * @param position   position
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without attaching so that the item root itself is returned. It is added to the
        // container by hand below.
        View itemView = inflater.inflate(R.layout.layout_item_images_preview, container, false);
        PhotoView photoView = (PhotoView) itemView.findViewById(R.id.pv);
        Glide.with(context)
                .load(images.get(position))
                .placeholder(R.mipmap.iv_loading)
                .error(R.mipmap.iv_load_failure)
                .into(photoView);
        // The pager expects the page to be in the container before instantiateItem returns.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }
}

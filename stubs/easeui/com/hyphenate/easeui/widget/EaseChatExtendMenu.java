// Stand-in for the EaseUI kit of the Easemob IM SDK: the extend menu under the input bar (picture, camera, red
// packet, ...), built in code as a row of items, each an icon over a label.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseChatExtendMenu extends LinearLayout {
    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public void registerMenuItem(String name, int drawableRes, final int itemId,
                                 final EaseChatExtendMenuItemClickListener listener) {
        final ChatMenuItem item = new ChatMenuItem(getContext());
        item.setImage(drawableRes);
        item.setText(name);
        item.setId(View.generateViewId());
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(itemId, item);
            }
        });
        // Items share one row by equal weight here, so many items shrink to fit; EaseUI lays them
        // out in a grid of fixed columns instead.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        registerMenuItem(getContext().getString(nameRes), drawableRes, itemId, listener);
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public static class ChatMenuItem extends LinearLayout {
        private final ImageView imageView;
        private final TextView textView;

        public ChatMenuItem(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            imageView = new ImageView(context);
            int size = (int) (48 * getResources().getDisplayMetrics().density);
            addView(imageView, new LayoutParams(size, size));
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public void setImage(int resId) {
            if (resId != 0) imageView.setImageResource(resId);
        }

        public void setText(String text) {
            textView.setText(text);
        }

        public void setText(int resId) {
            textView.setText(resId);
        }
    }
}

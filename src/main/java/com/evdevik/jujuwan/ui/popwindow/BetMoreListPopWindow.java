/*
 * A popup at the bottom center showing a fixed vertical list of ten labels read from string
 * resources. A tap on a row reports its position to the optional ItemClickListener and then
 * dismisses the popup. Callers map positions by index in the constructor's list order, so 0 is
 * bet_my and 9 is poly_title.
 */
package com.evdevik.jujuwan.ui.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdevik.jujuwan.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Des：更多下拉框
 */
public class BetMoreListPopWindow extends BasePopupWindow {

    private ItemClickListener listener;

    public interface ItemClickListener{
        void itemClick(int position);
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public BetMoreListPopWindow setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BetMoreListPopWindow(Context context) {
        super(context);
        // The cast requires a FragmentActivity. Here the activity is used only for resources and
        // the layout manager.
        FragmentActivity activity = (FragmentActivity) context;
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The order of these adds is the contract with callers. Reordering, adding or removing a
        // label shifts the positions passed to itemClick.
        List<String> mData = new ArrayList<>();
        mData.add(activity.getResources().getString(R.string.bet_my));
        mData.add(activity.getResources().getString(R.string.bet_mode_editor));
        mData.add(activity.getResources().getString(R.string.title_LuckySixteenAutoBetActivity));
        mData.add(activity.getResources().getString(R.string.bet_game_des));
        mData.add(activity.getResources().getString(R.string.vip_shop));
        mData.add(activity.getResources().getString(R.string.bet_helper_title_simple));
        mData.add(activity.getResources().getString(R.string.title_LuckySixteenChartActivity));
        mData.add(activity.getResources().getString(R.string.bet_rank));
        mData.add(activity.getResources().getString(R.string.exchange_card_title));
        mData.add(activity.getResources().getString(R.string.poly_title));
        MorePopAdapter morePopAdapter = new MorePopAdapter(mData);
        // Looked up in the content inflated from popup_bet_more_list.
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(morePopAdapter);
        morePopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(null != listener) {
                    // Example: tapping the third row passes 2, which is the
                    // title_LuckySixteenAutoBetActivity label.
                    listener.itemClick(position);
                }
                // The popup is dismissed whether or not a listener is set.
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_bet_more_list);
    }

    /**
     * An inner adapter: each row binds its string to the button_1 view of item_bet_more.
     */
    class MorePopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MorePopAdapter(List<String> data) {
            super(R.layout.item_bet_more, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            holder.setText(R.id.button_1,item);
        }
    }
}

/*
 * Builds a share dialog anchored to the bottom of the screen. It has a horizontal list of four
 * share platforms, plus a link row, an "other" row and a cancel button. The Builder inflates the
 * layout, fills the adapter with icon, label and platform entries, and listens for item taps. A
 * tap passes that row's platform, the collected share data and the share listener to
 * UmengClient.share, then closes the dialog. The setShare* methods all write into one ShareData
 * created in the constructor, so they only take effect if called before the user taps a platform.
 */
package com.evdevik.jujuwan.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fr.jjw.umeng.Platform;
import com.fr.jjw.umeng.UmengClient;
import com.fr.jjw.umeng.UmengShare;
import com.evdevik.common.action.AnimAction;
import com.evdevik.common.dialog.BaseDialog;
import com.evdevik.common.view.BaseRecyclerViewAdapter;
import com.evdevik.jujuwan.R;

import java.util.ArrayList;
import java.util.List;

public final class ShareDialog {

    /**
     * One row of the platform list: the drawable and label shown to the user, paired with the
     * platform passed to the share call when that row is tapped.
     */
    private static class ShareBean {
        private Drawable mShareIcon;
        private String mShareName;
        private Platform mSharePlatform;

        private ShareBean(Drawable mShareIcon, String mShareName, Platform mSharePlatform) {
            this.mShareIcon = mShareIcon;
            this.mShareName = mShareName;
            this.mSharePlatform = mSharePlatform;
        }

        private Drawable getShareIcon() {
            return mShareIcon;
        }

        private String getShareName() {
            return mShareName;
        }

        private Platform getSharePlatform() {
            return mSharePlatform;
        }
    }

    /**
     * Keeps the Builder's context so each row can be inflated from item_dialog_share without
     * attaching it to the parent yet.
     */
    private static class ShareAdapter extends BaseRecyclerViewAdapter<ShareBean, ShareAdapter.ViewHolder> {

        private Context context;

        private ShareAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_share, parent, false));
        }

        @Override
        public void onBindViewHolder(ShareAdapter.ViewHolder viewHolder, int position) {
            ShareBean item = getItem(position);
            // Dimension values are floats in pixels, and the cast truncates them to whole pixels
            // for setPadding.
            int padding_15 = (int) getContext().getResources().getDimension(R.dimen.dp_15);
            int padding_14 = (int) getContext().getResources().getDimension(R.dimen.dp_14);
            // Padding trims the outer edges of the row. Position 0 gets no left padding, and
            // position 3, the last of the four entries the Builder supplies, gets no right
            // padding. Positions 1 and 2 get 14dp on the left and 15dp on the right.
            if (position == 0) {
                viewHolder.layout.setPadding(0,0,padding_15,0);
            } else if (position == 3) {
                viewHolder.layout.setPadding(padding_14,0,0,0);
            } else {
                viewHolder.layout.setPadding(padding_14,0,padding_15,0);
            }
            Drawable drawable = item.getShareIcon();
            viewHolder.share_icon.setImageDrawable(drawable);
            viewHolder.shareName.setText(item.getShareName());
        }

        /**
         * Looks up the three child views once per inflated row, so binding does not repeat
         * findViewById.
         */
        final class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {

            LinearLayout layout;
            ImageView share_icon;
            TextView shareName;

            private ViewHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.share_layout);
                share_icon = itemView.findViewById(R.id.share_icon);
                shareName = itemView.findViewById(R.id.share_tv);
            }
        }
    }

    /**
     * Callbacks for the two rows below the platform list; both fire only after the dialog has been
     * dismissed.
     */
    public interface OnShareBottomListener {
        void onClickLink();

        void onClickOther();
    }

    /**
     * Also acts as the adapter's item click listener, which is how a tapped platform reaches
     * onItemClick.
     */
    public static final class Builder extends BaseDialog.Builder<Builder> implements BaseRecyclerViewAdapter.OnItemClickListener {

        private RecyclerView mRecyclerView;
        private LinearLayout linkLayout, otherLayout;
        private ImageView otherImg;
        private TextView linkTv, otherTv;
        private TextView cancel;
        /**
         * Created once in the constructor and shared by every setShare* method and by onItemClick.
         */
        private UmengShare.ShareData mData;
        private ShareAdapter mAdapter;
        /**
         * Stays null unless setListener is called, and is passed to the share call unchanged.
         */
        private UmengShare.OnShareListener mListener;
        /**
         * Optional bottom-row callback, null-checked before each use.
         */
        private OnShareBottomListener listener;

        /**
         * Constructor
         *
         * @param activity 上下文
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            // The content view has to be set first, because every findViewById below looks up
            // views inside it.
            setContentView(R.layout.dialog_share);
            mRecyclerView = findViewById(R.id.share_share_recycler_view);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.BOTTOM);
            setWidth((int) activity.getResources().getDimension(R.dimen.dp_340));
            setHeight((int) activity.getResources().getDimension(R.dimen.dp_381));
            cancel = findViewById(R.id.cancel);
            cancel.setOnClickListener(v -> {
                dismiss();
            });
            mRecyclerView = findViewById(R.id.share_share_recycler_view);

            mData = new UmengShare.ShareData(getActivity());

            // The order here fixes each platform's position, which the adapter's padding rules and
            // onItemClick both rely on.
            List<ShareBean> shareBeans = new ArrayList<>();
            shareBeans.add(new ShareBean(getDrawable(R.mipmap.icon_share_wx), getString(R.string.dialog_share_platform_wx), Platform.WEIXIN));
            shareBeans.add(new ShareBean(getDrawable(R.mipmap.icon_share_pyq), getString(R.string.dialog_share_platform_wx_pyq), Platform.CIRCLE));
            shareBeans.add(new ShareBean(getDrawable(R.mipmap.icon_share_qq), getString(R.string.dialog_share_platform_qq), Platform.QQ));
            shareBeans.add(new ShareBean(getDrawable(R.mipmap.icon_share_qqkj), getString(R.string.dialog_share_platform_qq_kj), Platform.QZONE));
            mAdapter = new ShareAdapter(activity);
            mAdapter.setData(shareBeans);
            // Registers the Builder itself, so a row tap calls onItemClick with that row's
            // position.
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.setAdapter(mAdapter);
            linkLayout = findViewById(R.id.link_layout);
            linkTv = findViewById(R.id.link_tv);
            // Dismisses before notifying, so the listener runs with the dialog already closing;
            // with no listener a tap only closes the dialog.
            linkLayout.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onClickLink();
                }
            });
            otherLayout = findViewById(R.id.other_layout);
            otherImg = findViewById(R.id.other_img);
            otherTv = findViewById(R.id.other_tv);
            otherLayout.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onClickOther();
                }
            });
        }

        /**
         * These setters change views already found in the constructor, so they work any time after
         * construction.
         */
        public Builder setLinkTitle(String title) {
            linkTv.setText(title);
            return this;
        }

        public Builder setOtherTitle(String title) {
            otherTv.setText(title);
            return this;
        }

        public Builder setOtherImg(int resId) {
            otherImg.setImageResource(resId);
            return this;
        }

        /**
         * Only stores the value in mData; nothing is sent until a platform row is tapped.
         */
        public Builder setShareTitle(String shareTitle) {
            mData.setShareTitle(shareTitle);
            return this;
        }

        public Builder setShareDescription(String shareDescription) {
            mData.setShareDescription(shareDescription);
            return this;
        }

        public Builder setShareLogo(String shareLogo) {
            mData.setShareLogo(shareLogo);
            return this;
        }

        /**
         * Overload that takes a resource id instead of a string for the logo.
         */
        public Builder setShareLogo(int shareLogo) {
            mData.setShareLogo(shareLogo);
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            mData.setShareUrl(shareUrl);
            return this;
        }

        public Builder setListener(UmengShare.OnShareListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Reads the platform from the adapter at the tapped position. The share data and
            // listener are read at tap time, so the latest values from the setters are used.
            UmengClient.share(getActivity(),
                    mAdapter.getItem(position).getSharePlatform(),
                    mData,
                    mListener);
            dismiss();
        }

        /**
         * Replaces any earlier bottom listener; only the last one set is called.
         */
        public Builder setBottomListener(OnShareBottomListener listener) {
            this.listener = listener;
            return this;
        }
    }
}

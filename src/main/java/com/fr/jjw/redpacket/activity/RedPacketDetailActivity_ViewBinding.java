/*
 * ButterKnife view binding for RedPacketDetailActivity. The constructors look up each bound id
 * under a root view and assign the result straight into the activity's package-private fields. A
 * missing view or a wrong type makes the lookup throw. unbind nulls those fields and the stored
 * target, and a second call throws.
 */
package com.fr.jjw.redpacket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RedPacketDetailActivity_ViewBinding implements Unbinder {
    private RedPacketDetailActivity target;

    @UiThread
    public RedPacketDetailActivity_ViewBinding(RedPacketDetailActivity target) {
        // The window's decor view is the root, so the lookup covers the whole content layout,
        // which must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketDetailActivity_ViewBinding(RedPacketDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field text when the id is absent or the
        // view cannot be cast.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_bean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tv_bean'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketDetailActivity target = this.target;
        // A null target means unbind already ran, so the second call fails instead of silently
        // nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.xrv = null;
        target.iv_headImg = null;
        target.tv_name = null;
        target.tv_bean = null;
        target.tv_count = null;
    }
}

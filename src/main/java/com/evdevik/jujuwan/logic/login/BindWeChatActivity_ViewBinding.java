/*
 * Binds the views of a BindWeChatActivity from a source view into its fields by id, including the
 * password layout that the activity later hides. Clicks on the code view and the bind button go
 * into the activity's click method through debounced listeners. Construction binds everything at
 * once, and unbind may be called once to clear each field and remove both listeners.
 */
package com.evdevik.jujuwan.logic.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdevik.common.view.ClearEditText;
import com.evdevik.common.view.PassWordEditText;
import com.evdevik.common.view.PhoneEditText;
import com.evdevik.jujuwan.R;

public class BindWeChatActivity_ViewBinding implements Unbinder {
    private BindWeChatActivity target;

    private View codeTvView;
    private View regBtnView;

    public BindWeChatActivity_ViewBinding(BindWeChatActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout has to be in
        // place before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public BindWeChatActivity_ViewBinding(final BindWeChatActivity target, View source) {
        this.target = target;

        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEdit'", PhoneEditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEdit'", ClearEditText.class);
        View view;
        // The same view feeds the field and the listener. The description text appears only in the
        // error thrown when the id is missing or the cast fails.
        view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeView' and method 'click'");
        target.codeView = Utils.castView(view, R.id.code_tv, "field 'codeView'", TextView.class);
        // codeTvView and regBtnView keep the clickable views apart from the target, so unbind can
        // still reach them after this.target is cleared.
        codeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // layoutPsd is required here even though the activity hides it, so the layout must still
        // contain it.
        target.layoutPsd = Utils.findRequiredViewAsType(source, R.id.layout_psd, "field 'layoutPsd'", LinearLayout.class);
        target.psdEdit = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'psdEdit'", PassWordEditText.class);
        target.confirmPsd = Utils.findRequiredViewAsType(source, R.id.confirm_psd_layout, "field 'confirmPsd'", LinearLayout.class);
        target.confirmPsdEdit = Utils.findRequiredViewAsType(source, R.id.confirm_et_psd, "field 'confirmPsdEdit'", PassWordEditText.class);
        view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'click'");
        target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", AppCompatButton.class);
        regBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindWeChatActivity target = this.target;
        // Guards against unbinding twice. target is nulled before the fields, so any later call
        // fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEdit = null;
        target.codeEdit = null;
        target.codeView = null;
        target.layoutPsd = null;
        target.psdEdit = null;
        target.confirmPsd = null;
        target.confirmPsdEdit = null;
        target.regBtn = null;

        // Detaching the listeners ends their hold on the target through the captured final
        // parameter.
        codeTvView.setOnClickListener(null);
        codeTvView = null;
        regBtnView.setOnClickListener(null);
        regBtnView = null;
    }

}

/*
 * Looks up the views of a BindPhonePsdActivity by id inside a source view, casts each to its
 * expected type and stores it in the activity's field. It also routes clicks on the code view and
 * the register button to the activity's click method. The constructor binds everything in one
 * pass, and unbind reverses it once by clearing the fields and detaching both listeners.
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

public class BindPhonePsdActivity_ViewBinding implements Unbinder {
    private BindPhonePsdActivity target;

    private View codeTvView;
    private View regBtnView;

    public BindPhonePsdActivity_ViewBinding(BindPhonePsdActivity target) {
        // With no source given, the search starts from the activity window's decor view, so the
        // content view must already be set. Otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhonePsdActivity_ViewBinding(final BindPhonePsdActivity target, View source) {
        this.target = target;

        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEdit'", PhoneEditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEdit'", ClearEditText.class);
        View view;
        // One lookup serves both the field and the click listener. The description string is used
        // only in the error raised when the id is missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeView' and method 'click'");
        target.codeView = Utils.castView(view, R.id.code_tv, "field 'codeView'", TextView.class);
        // Kept apart from the target so that unbind can still remove the listener after
        // this.target has been nulled.
        codeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.psdEdit = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'psdEdit'", PassWordEditText.class);
        target.confirmPsd = Utils.findRequiredViewAsType(source, R.id.confirm_psd_layout, "field 'confirmPsd'", LinearLayout.class);
        target.confirmPsdEdit = Utils.findRequiredViewAsType(source, R.id.confirm_et_psd, "field 'confirmPsdEdit'", PassWordEditText.class);
        view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'click'");
        target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", AppCompatButton.class);
        regBtnView = view;
        // The register button shares the same debounced route into click, where the view id tells
        // the two taps apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhonePsdActivity target = this.target;
        // A second unbind call stops here, because target is set to null before any field is
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEdit = null;
        target.codeEdit = null;
        target.codeView = null;
        target.psdEdit = null;
        target.confirmPsd = null;
        target.confirmPsdEdit = null;
        target.regBtn = null;

        codeTvView.setOnClickListener(null);
        codeTvView = null;
        regBtnView.setOnClickListener(null);
        regBtnView = null;
    }

}

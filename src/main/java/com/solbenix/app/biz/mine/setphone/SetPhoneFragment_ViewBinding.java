/*
 * Binds SetPhoneFragment's annotated fields to the views found under the given root and routes
 * clicks on both buttons to onViewClicked; unbind reverses this. Each required lookup throws at
 * once if the layout lacks the id or the view has another type, and the message names the field.
 */
package com.solbenix.app.biz.mine.setphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbenix.app.R;
import com.solbenix.app.widget.TimerButton;

public class SetPhoneFragment_ViewBinding implements Unbinder {

    private SetPhoneFragment target;
    /**
     * The two button views are kept so that unbind can detach their listeners.
     */
    private View view2131296304;
    private View view2131296311;

    public SetPhoneFragment_ViewBinding(final SetPhoneFragment target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
        target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", TimerButton.class);
        view2131296311 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled; this comes on top of the fragment's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        view2131296304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * May run only once: a second call finds target null and throws. The fields are nulled and the
     * listeners removed so that the views no longer keep the fragment reachable.
     */
    @Override public void unbind() {
        SetPhoneFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPhone = null;
        target.etNewPhone = null;
        target.etSmsCode = null;
        target.btnSendSms = null;
        target.btnComplete = null;

        view2131296311.setOnClickListener(null);
        view2131296311 = null;
        view2131296304.setOnClickListener(null);
        view2131296304 = null;
    }
}

/*
 * Binds PhoneVertifyFragment's fields to views under the given root and sends clicks on the send
 * and verify buttons to onViewClicked; unbind undoes this. A missing id or a wrong view type makes
 * the lookup throw, and the message names the field concerned.
 */
package com.solbenix.app.biz.mine.vertify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbenix.app.R;
import com.solbenix.app.widget.TimerButton;

public class PhoneVertifyFragment_ViewBinding implements Unbinder {
    private PhoneVertifyFragment target;
    /**
     * Held only so that unbind can clear their click listeners.
     */
    private View view2131296311;
    private View view2131296314;

    public PhoneVertifyFragment_ViewBinding(final PhoneVertifyFragment target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
        target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", TimerButton.class);
        view2131296311 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled; onViewClicked's isFastClick check is a second gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_vertify, "field 'btnVertify' and method 'onViewClicked'");
        target.btnVertify = Utils.castView(view, R.id.btn_vertify, "field 'btnVertify'", Button.class);
        view2131296314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Allowed once: after target is cleared, a second call throws. Clearing the fields and
     * listeners drops the references between the views and the fragment.
     */
    @Override public void unbind() {
        PhoneVertifyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPhone = null;
        target.etSmsCode = null;
        target.btnSendSms = null;
        target.btnVertify = null;

        view2131296311.setOnClickListener(null);
        view2131296311 = null;
        view2131296314.setOnClickListener(null);
        view2131296314 = null;
    }
}

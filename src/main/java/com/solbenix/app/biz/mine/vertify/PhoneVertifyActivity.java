/*
 * Hosts the phone-verification step. It keeps both the VertifyPhoneTarget and the whole incoming
 * bundle, so that once the code checks out, PhoneVertifyFragment can open target.getTarget() and
 * pass the same bundle on. initView shows the fragment and attaches a PhoneVertifyPresenter to it.
 */
package com.solbenix.app.biz.mine.vertify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;
import com.solbenix.app.data.domain.VertifyPhoneTarget;

import java.io.Serializable;

public class PhoneVertifyActivity extends ToolbarActivity {

    private PhoneVertifyFragment fragment;
    private VertifyPhoneTarget target;
    /**
     * The incoming bundle as received, forwarded unchanged to the next screen; null when the
     * intent had none.
     */
    private Bundle bundle;

    /**
     * handleIntent later looks for a VertifyPhoneTarget under "vertify_bundle" in this bundle.
     */
    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PhoneVertifyActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    @Override protected Fragment getFragment() {
        fragment = PhoneVertifyFragment.newInstance();
        return fragment;
    }

    public VertifyPhoneTarget getTarget() {
        return target;
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_phone_vertify;
    }

    @Override protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("验证手机号码");
        fragment = shownFragment(fragment);
        new PhoneVertifyPresenter(fragment);
    }

    @Override protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        if (bundle != null) {
            this.bundle = bundle;
            Serializable vertifyBundle = bundle.getSerializable("vertify_bundle");
            // The null check comes before the cast, so target stays null when the key is missing,
            // while the bundle itself is still kept.
            if (vertifyBundle != null) {
                target = (VertifyPhoneTarget) vertifyBundle;
            }
        }
    }
}

/*
 * Hosts the phone-change screen: getFragment creates a SetPhoneFragment, initView shows it in
 * content_frame and connects a new SetPhonePresenter to it, and handleIntent pulls the
 * VertifyPhoneTarget whose phone the fragment displays as the current number.
 */
package com.solbenix.app.biz.mine.setphone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;
import com.solbenix.app.data.domain.VertifyPhoneTarget;

public class SetPhoneActivity extends ToolbarActivity {

    private SetPhoneFragment fragment;
    /**
     * Read from the "vertify_bundle" entry of the intent's BUNDLE extra; stays null when that
     * bundle is absent.
     */
    private VertifyPhoneTarget target;

    @Override protected Fragment getFragment() {
        fragment = SetPhoneFragment.newInstance();
        return fragment;
    }

    public VertifyPhoneTarget getTarget() {
        return target;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_set_phone;
    }

    @Override protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("修改手机号码");
        fragment = shownFragment(fragment);
        // The presenter registers itself on the fragment in its constructor, so no reference to it
        // is kept here.
        new SetPhonePresenter(fragment);
    }

    @Override protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        if (bundle != null) {
            target = (VertifyPhoneTarget) bundle.getSerializable("vertify_bundle");
        }
    }
}

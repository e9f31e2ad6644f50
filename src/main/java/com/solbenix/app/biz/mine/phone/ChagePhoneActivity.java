/*
 * Hosts the change-phone screen as a toolbar activity whose layout provides the content frame into
 * which the base class places the fragment returned by getFragment. Callers build the launching
 * intent with createIntent, which wraps their bundle under the base class's BUNDLE key.
 */
package com.solbenix.app.biz.mine.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

public class ChagePhoneActivity extends ToolbarActivity {

    private ChangePhoneFragment changePhoneFragment;

    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ChagePhoneActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("手机号");
    }

    @Override
    protected Fragment getFragment() {
        // A new fragment is built on every call, and the field keeps the latest one.
        changePhoneFragment = ChangePhoneFragment.newInstance();
        return changePhoneFragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

}

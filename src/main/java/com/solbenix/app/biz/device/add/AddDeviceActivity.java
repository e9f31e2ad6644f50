/*
 * Shell of the add-device screen. handleIntent takes the code from the intent bundle, getFragment
 * and initView create and show the form fragment and attach a presenter to it, and the toolbar's
 * right text forwards to the form's submit.
 */
package com.solbenix.app.biz.device.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;
import com.solbenix.app.utils.StringUtils;

/**
 * Hosts AddDeviceFragment for the scanned code in "device_imei" and sends the toolbar's confirm
 * text to it.
 */
public class AddDeviceActivity extends ToolbarActivity {
    private AddDeviceFragment fragment;
    /**
     * Stays null when the intent has no bundle; the fragment then shows and submits null.
     */
    private String imei;

    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AddDeviceActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    public String getImei() {
        return imei;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        if (bundle != null) {
            imei = bundle.getString("device_imei");
        }
    }

    @Override
    protected Fragment getFragment() {
        fragment = AddDeviceFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("添加设备");
        setRightTvText(R.string.string_sure);
        setRightTvColor(R.color.blue6);
        showRightTv(true);
        // The field is replaced by what shownFragment returns, so the presenter and the confirm
        // click both use the fragment actually shown.
        fragment = shownFragment(fragment);
        new AddDevicePresenter(fragment);
    }

    @Override
    protected void onRightTvClick() {
        // The null check covers a click before initView has run; isFastClick filters rapid repeat
        // taps.
        if (fragment != null && !StringUtils.isFastClick()) {
            fragment.submit();
        }
    }
}

/*
 * Hosts the site-device screen. It reads a place from the launching intent's bundle and gives the
 * toolbar base class its fragment and layout ids. In initView it attaches a presenter to the
 * fragment it shows. The fragment later pulls the place through getPlace, so it relies on
 * handleIntent having stored it.
 */
package com.solbenix.app.biz.device.sitedevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zj.fws.common.service.facade.model.HomePlaceDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

import java.io.Serializable;

public class SiteDeviceActivity extends ToolbarActivity {

    private HomePlaceDTO place;

    private SiteDeviceFragment fragment;

    /**
     * Wraps the caller's bundle under the BUNDLE key; handleIntent expects a serializable
     * HomePlaceDTO inside it under "site_key".
     */
    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SiteDeviceActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    /**
     * Null when the intent carried no bundle or no "site_key" entry.
     */
    public HomePlaceDTO getPlace() {
        return place;
    }

    @Override
    protected Fragment getFragment() {
        // Each call makes a new fragment; the field keeps the latest one so initView can pass it
        // to shownFragment.
        fragment = SiteDeviceFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_device;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("site_key");
            if (serializable != null) {
                // The cast throws ClassCastException if "site_key" holds a Serializable of another
                // type.
                place = (HomePlaceDTO) serializable;
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //设置标题
        setTitle("场所设备");
        // 创建 Presenter
        fragment = shownFragment(fragment);
        // The presenter is not stored here; its constructor registers itself on the fragment
        // through setPresenter.
        new SiteDevicePresenterImpl(fragment);
    }
}

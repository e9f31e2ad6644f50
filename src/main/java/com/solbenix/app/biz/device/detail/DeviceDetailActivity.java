/*
 * Hosts the device detail screen. It reads the device record from the launch intent and places a
 * DeviceDetailFragment in the content frame. It then attaches a DeviceDetailPresenterImpl, and the
 * fragment reads the record back through getDevice to choose what to load.
 */
package com.solbenix.app.biz.device.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

public class DeviceDetailActivity extends ToolbarActivity {
    private DeviceDetailFragment fragment;
    private AppEquipmentMotinorDTO device;

    /**
     * Callers must pack the device into the bundle under "device_id", since handleIntent reads it
     * back from the same BUNDLE extra.
     */
    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    public AppEquipmentMotinorDTO getDevice() {
        return device;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        // Without the bundle the device stays null and the fragment never loads.
        if (bundle != null) {
            device = (AppEquipmentMotinorDTO) bundle.getSerializable("device_id");
        }
    }

    @Override
    protected Fragment getFragment() {
        fragment = DeviceDetailFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("设备详情");
        fragment = shownFragment(fragment);
        // The constructor registers itself with the fragment through setPresenter, and the
        // fragment only loads if that has happened by the time its initView runs.
        new DeviceDetailPresenterImpl(this, fragment);
    }
}

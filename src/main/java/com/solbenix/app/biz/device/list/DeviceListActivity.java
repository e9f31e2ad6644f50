/*
 * Hosts the device list for one place: it takes the place from the launch intent's bundle, offers
 * it to the fragment through getPlace, and pairs the fragment with a new presenter when the view
 * is set up.
 */
package com.solbenix.app.biz.device.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zj.fws.common.service.facade.model.AppPalceEquipmentDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

public class DeviceListActivity extends ToolbarActivity {
    private DeviceListFragment fragment;

    private AppPalceEquipmentDTO place;

    /**
     * Callers should put the place as a Serializable under the key "place" in this bundle, since
     * handleIntent reads it from there.
     */
    public static Intent newIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    public AppPalceEquipmentDTO getPlace() {
        return place;
    }

    @Override
    protected Fragment getFragment() {
        // Keeps the created fragment so initView can pass it to shownFragment.
        fragment = DeviceListFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_list;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Without a bundle, place stays null and getPlace returns null.
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        if (bundle != null) {
            place = (AppPalceEquipmentDTO) bundle.getSerializable("place");
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle("场所设备");

        // The presenter binds itself to the fragment in its constructor: the one getFragment
        // assigned, or the one restored on recreation.
        fragment = shownFragment(fragment);
        new DeviceListPresenterImpl(fragment);
    }
}

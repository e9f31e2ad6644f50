/*
 * Hosts a PhoneAreaFragment in the content_frame container of the activity_phone_area layout and
 * titles the screen; the fragment picks the area and hands it back as this activity's result.
 */
package com.solbenix.app.biz.phonearea;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

public class PhoneAreaActivity  extends ToolbarActivity{

    private PhoneAreaFragment fragment;

    @Override
    protected Fragment getFragment() {
        // A new fragment is made on each call; the field keeps the latest one.
        fragment = PhoneAreaFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_area;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.string_phone_area);
    }
}

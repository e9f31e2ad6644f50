/*
 * Opens the scan screen. createIntent packs a caller's bundle under the BUNDLE extra, the fragment
 * goes into content_frame, and initView titles the screen, colors the status bar placeholder black
 * and wires a ScanCodePresenter to the fragment.
 */
package com.solbenix.app.biz.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

public class ScanCodeActivity extends ToolbarActivity {

    private ScanCodeFragment fragment;

    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ScanCodeActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    @Override
    protected Fragment getFragment() {
        fragment = ScanCodeFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.scan_title);
        setViewStatusBarPlaceColor(R.color.black);
        // The presenter is built on whatever instance shownFragment returns, and its constructor
        // registers it with that view, so no reference to it is kept here.
        fragment = shownFragment(fragment);
        new ScanCodePresenter(fragment);
    }
}

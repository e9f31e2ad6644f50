/*
 * Opens the place list screen: the toolbar base class takes the fragment, container id and layout
 * from these overrides, and initView then attaches a new presenter to the fragment that is shown.
 */
package com.solbenix.app.biz.site.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

/**
 * 功能：场所列表
 */

public class SiteListActivity extends ToolbarActivity {

    private SiteListFragment fragment;

    public static Intent newIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, SiteListActivity.class);
        // The caller's extras travel as one nested Bundle under the BUNDLE key.
        intent.putExtra(BUNDLE, extras);
        return intent;
    }

    @Override
    protected Fragment getFragment() {
        fragment = SiteListFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("场所列表");
        // The presenter is bound to whatever instance shownFragment returns, which need not be the
        // one built in getFragment.
        fragment = shownFragment(fragment);
        new SiteListPresenter(fragment);
    }

}

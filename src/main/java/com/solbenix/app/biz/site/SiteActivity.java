/*
 * Hosts the site information screen: shows a SiteFragment in the content frame under the site_info
 * title and attaches a SitePresenter to it.
 */
package com.solbenix.app.biz.site;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

public class SiteActivity extends ToolbarActivity {

    private SiteFragment fragment;

    @Override
    protected Fragment getFragment() {
        fragment = SiteFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_site;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.site_info);
        // Create presenter
        fragment = shownFragment(fragment);
        // The presenter sets itself on the fragment in its constructor, which the fragment needs
        // before it queries the place.
        new SitePresenter(fragment);
    }
}

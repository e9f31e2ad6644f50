/*
 * Hosts AddSiteFragment under a toolbar whose right-side text acts as the confirm action. initView
 * shows the fragment first and then attaches a SiteAddPresenter to it. A confirm tap calls
 * submitPlace on that fragment unless StringUtils reports a fast repeated click.
 */
package com.solbenix.app.biz.site.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;
import com.solbenix.app.utils.StringUtils;

public class AddSiteActivity extends ToolbarActivity {
    private AddSiteFragment fragment;
    @Override
    protected Fragment getFragment() {
        fragment = AddSiteFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_site;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("添加场所");
        setRightTvText(R.string.string_sure);
        setRightTvColor(R.color.blue6);
        showRightTv(true);

        // The field takes the instance that shownFragment returns. That instance is the one the
        // presenter is built with and the one the confirm action calls.
        fragment = shownFragment(fragment);
        new SiteAddPresenter(fragment);
    }

    @Override
    protected void onRightTvClick() {
        if (fragment != null) {
            if (!StringUtils.isFastClick()) {
                fragment.submitPlace();
            }
        }
    }

    /**
     * Callers pass their arguments as a Bundle, which is stored under the base class's BUNDLE key.
     */
    public static Intent newIntent(Context context, Bundle data) {
        Intent it = new Intent(context, AddSiteActivity.class);
        it.putExtra(BUNDLE, data);
        return it;
    }
}

/*
 * Hosts AboutFragment under the toolbar with the title "关于" and pairs it with an AboutPresenter;
 * newIntent wraps the caller's Bundle under BaseActivity.BUNDLE.
 */
package com.solbenix.app.biz.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

public class AboutActivity extends ToolbarActivity {
    private AboutFragment aboutFragment;

    public static Intent newIntent(Context packageContext, Bundle bundle) {
        Intent intent = new Intent(packageContext, AboutActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    protected Fragment getFragment() {
        // Called only when the content frame is empty, so on recreation this field is not set
        // here.
        aboutFragment = AboutFragment.newInstance();
        return aboutFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("关于");
        // Runs after addFragmentToActivity in onCreate, so aboutFragment is already set. On
        // recreation the fragment manager keeps its restored fragment, which gets the presenter.
        aboutFragment = shownFragment(aboutFragment);
        // The constructor hands itself to the fragment through setPresenter; the fragment's
        // mPresenter is what keeps this presenter reachable.
        new AboutPresenter(aboutFragment);
    }
}

/*
 * Hosts the history screen: a toolbar activity that titles itself and places one
 * HistoryTabFragment in the content frame, which holds the per-tab history lists. createIntent
 * stores the caller's bundle under the base class's BUNDLE key.
 */
package com.solbenix.app.biz.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

public class HistoryActivity extends ToolbarActivity {

    private HistoryTabFragment tabFragment;

    public static Intent createIntent(Context context, Bundle args) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra(BUNDLE, args);
        return intent;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitle(R.string.app_history);
    }

    /**
     * Creates a new tab fragment on each call and keeps the latest in tabFragment.
     */
    @Override
    protected Fragment getFragment() {
        tabFragment = HistoryTabFragment.newInstance();
        return tabFragment;
    }
}

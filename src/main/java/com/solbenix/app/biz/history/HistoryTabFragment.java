/*
 * Builds a two-tab pager for the history screen: one tab for warnings with log type "fire" and one
 * for exceptions with log type "fault". The tab list feeds both the TabLayout and a
 * HistoryTabAdapter on the child fragment manager. The tab layout is then linked to the pager, so
 * tab selection and swiping stay in step.
 */
package com.solbenix.app.biz.history;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solbenix.app.R;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.history.adapter.HistoryTabAdapter;
import com.solbenix.app.data.domain.TabLayoutDTO;

import java.util.ArrayList;
import java.util.List;

public class HistoryTabFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<TabLayoutDTO> tabs;

    public static HistoryTabFragment newInstance() {
        return new HistoryTabFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_tab;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        tabs = new ArrayList<>();
        tabs.add(new TabLayoutDTO(getString(R.string.device_warning), "fire"));
        tabs.add(new TabLayoutDTO(getString(R.string.device_exception), "fault"));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for(int i = 0; i < tabs.size(); i ++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabs.get(i).getTabTitle()));
        }
        // The cast expects the TabLayout's first child to be the LinearLayout strip that holds the
        // tab views, so that a divider can be drawn between tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(20);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_tab_line));
        HistoryTabAdapter adapter = new HistoryTabAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }
}

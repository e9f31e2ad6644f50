/*
 * Pager over the tab list. Each page is a new HistoryFragment for its tab type with a new
 * HistoryPresenterImpl, and page titles come from the same list.
 */
package com.solbenix.app.biz.history.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solbenix.app.biz.history.HistoryFragment;
import com.solbenix.app.biz.history.HistoryPresenterImpl;
import com.solbenix.app.data.domain.TabLayoutDTO;

import java.util.List;

/**
 * Pager with one history list fragment per tab, each with its own presenter.
 */
public class HistoryTabAdapter extends FragmentStatePagerAdapter {
    private List<TabLayoutDTO> tabs;

    public HistoryTabAdapter(FragmentManager fragmentManager, List<TabLayoutDTO> tabs) {
        super(fragmentManager);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        HistoryFragment fragment = HistoryFragment.newInstance(tabs.get(position).getTabType());
        // The presenter is not stored here. The state pager may call getItem again when a page is
        // recreated, which gives a new fragment and a new presenter.
        new HistoryPresenterImpl(fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTabTitle();
    }
}

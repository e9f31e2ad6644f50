/*
 * Supplies one NoticeFragment per tab entry to a ViewPager, and takes each page's tab type and
 * title from the same TabLayoutDTO list; getItem attaches a new NoticePresenter to each fragment
 * it creates.
 */
package com.solbenix.app.biz.notice.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solbenix.app.biz.notice.NoticeFragment;
import com.solbenix.app.biz.notice.NoticePresenter;
import com.solbenix.app.data.domain.TabLayoutDTO;

import java.util.List;

public class NoticeTabAdapter extends FragmentStatePagerAdapter {
    private List<TabLayoutDTO> tabs;

    public NoticeTabAdapter(FragmentManager fragmentManager, List<TabLayoutDTO> tabs)
    {
        super(fragmentManager);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position)
    {
        NoticeFragment fragment = NoticeFragment.newInstance(tabs.get(position).getTabType());
        // The result is discarded, so any link to the fragment has to come from the constructor
        // itself.
        new NoticePresenter(fragment);
        return fragment;
    }

    @Override
    public int getCount()
    {
        // A null list gives zero pages, so the pager never asks getItem or getPageTitle for a
        // position.
        if (tabs == null) {
            return 0;
        }
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return tabs.get(position).getTabTitle();
    }
}

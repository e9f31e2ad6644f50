/*
 * Hosts two tabs, system notices and my messages, each backed by a pager page built from a list of
 * title and notice-type pairs. initView fills the TabLayout, styles the dividers between tabs,
 * then links the tabs to a ViewPager whose adapter gets the same list.
 */
package com.solbenix.app.biz.notice;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zj.fws.common.service.facade.enums.NMTypeEnum;
import com.solbenix.app.R;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.notice.adapter.NoticeTabAdapter;
import com.solbenix.app.data.domain.TabLayoutDTO;

import java.util.ArrayList;
import java.util.List;

public class NoticeTabFragment extends BaseFragment {

    /**
     * Notice type codes shared with the list screens; NOTICE_TYPE is also the fallback when a list
     * gets no type.
     */
    public final static String NOTICE_TYPE = NMTypeEnum.NOTICE.getCode();
    public final static String MESSAGE_TYPE = NMTypeEnum.MESSAGE.getCode();

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<TabLayoutDTO> tabs;

    public static NoticeTabFragment newInstance() {
        return new NoticeTabFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_tab;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tabs = new ArrayList<>();
        tabs.add(new TabLayoutDTO("系统公告", NOTICE_TYPE));
        tabs.add(new TabLayoutDTO("我的消息", MESSAGE_TYPE));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tabs.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabs.get(i).getTabTitle()));
        }

        // The TabLayout's first child is the strip that holds the tab views; dividers are drawn
        // between them with 20 pixels of padding.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(20);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_tab_line));

        // The child fragment manager ties the pages to this fragment's lifecycle.
        NoticeTabAdapter adapter = new NoticeTabAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }
}

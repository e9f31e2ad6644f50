/*
 * Hosts the site detail fragment behind a toolbar whose right-hand text action starts editing. The
 * place to show arrives in the intent bundle and is kept here, and the fragment pulls it through
 * getPlace. initView also creates the presenter, which binds itself to the fragment.
 */
package com.solbenix.app.biz.site.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;
import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

public class SiteDetailActivity extends ToolbarActivity {
    private SiteDetailFragment fragment;
    private AppPlaceVO place;

    /**
     * Callers put the place under the "place" key of b, and handleIntent reads it back from the
     * same BUNDLE extra.
     */
    public static Intent createIntent(Context context, Bundle b) {
        Intent i = new Intent(context, SiteDetailActivity.class);
        i.putExtra(BUNDLE, b);
        return i;
    }

    @Override
    protected Fragment getFragment() {
        fragment = SiteDetailFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle b = intent.getBundleExtra(BUNDLE);
        if (null != b) {
            // With no bundle, place stays null and the fragment sends no request.
            place = (AppPlaceVO) b.getSerializable("place");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("场所详情");
        setRightTvText("编辑");
        setRightTvColor(R.color.blue6);
        showRightTv(true);
        fragment = shownFragment(fragment);
        // The presenter attaches itself to the fragment through setPresenter in its constructor.
        new SiteDetailPresenter(fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_detail;
    }

    public AppPlaceVO getPlace(){
        return place;
    }

    @Override
    protected void onRightTvClick() {
        if(null!=fragment){
            fragment.editSite();
        }
    }
}

/*
 * Hosts the place-editing screen: it holds the place to edit, shows the form fragment and sends
 * the confirm tap to it. createIntent wraps caller extras under BUNDLE. handleIntent pulls the
 * place out of them, and the fragment later reads it through getPlace. initView shows the
 * fragment, attaches a presenter, and turns the right toolbar text into the button that calls
 * submit.
 */
package com.solbenix.app.biz.site.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;
import com.solbenix.app.utils.StringUtils;

import java.io.Serializable;

public class EditSiteActivity extends ToolbarActivity {

    private AppPlaceDetailVO place;
    private EditSiteFragment fragment;

    /**
     * The extras go in as one nested bundle under the BUNDLE key, which is where handleIntent
     * looks for them.
     */
    public static Intent createIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, EditSiteActivity.class);
        intent.putExtra(BUNDLE, extras);
        return intent;
    }

    public AppPlaceDetailVO getPlace() {
        return place;
    }

    @Override
    protected Fragment getFragment() {
        fragment = EditSiteFragment.newInstance();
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
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle extras = intent.getBundleExtra(BUNDLE);
        if (extras != null) {
            // Only an AppPlaceDetailVO stored under "edit_place_dto" is kept; anything else leaves
            // place null, and the fragment then fills nothing.
            Serializable place = extras.getSerializable("edit_place_dto");
            if (place != null && place instanceof AppPlaceDetailVO) {
                this.place = (AppPlaceDetailVO) place;
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("编辑场所");
        setRightTvText(R.string.string_sure);
        setRightTvColor(R.color.blue6);
        showRightTv(true);
        // The fragment shownFragment returns is kept, so the presenter and the confirm button both
        // use the fragment actually on screen.
        fragment = shownFragment(fragment);
        // The presenter's constructor registers itself with the fragment, so no reference is kept
        // here.
        new EditSitePresenterImpl(fragment);
    }

    @Override
    protected void onRightTvClick() {
        if (fragment != null) {
            // Fast repeat taps are dropped so that one confirm sends a single save.
            if (!StringUtils.isFastClick())
                fragment.submit();
        }
    }
}

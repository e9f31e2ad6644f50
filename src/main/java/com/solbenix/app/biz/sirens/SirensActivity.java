/*
 * Hosts the fire-alarm screen. It reads a FireDetailDTO from the launching intent and shows a
 * SirensFragment wired to a new SirensPresenter. A toolbar icon pauses or resumes the siren.
 * createIntent stores the caller's bundle under the inherited BUNDLE key, and handleIntent reads
 * it back, so the fragment can later fetch the DTO through getFireDetail. The public sirenPaused
 * flag is shared with the fragment, which checks it on resume to decide whether the siren should
 * start again.
 */
package com.solbenix.app.biz.sirens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zj.fws.common.service.facade.model.FireDetailDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;
import com.solbenix.app.utils.SirenPlayer;

import java.io.Serializable;

public class SirensActivity extends ToolbarActivity {

    private SirensFragment fragment;
    private FireDetailDTO fireDetail;
    /**
     * Changed only by the toolbar toggle; while true, SirensFragment.onResume does not restart the
     * siren when the screen returns.
     */
    public boolean sirenPaused = false;

    /**
     * The bundle is expected to carry a FireDetailDTO under the key fire_detail_dto; handleIntent
     * reads nothing else from it.
     */
    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SirensActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    public FireDetailDTO getFireDetail() {
        return fireDetail;
    }

    @Override
    protected Fragment getFragment() {
        fragment = SirensFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sirens;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        if (bundle != null) {
            // A missing bundle or key leaves fireDetail null, and the fragment then sends no
            // detail request.
            Serializable serializable = bundle.getSerializable("fire_detail_dto");
            if (serializable != null) {
                fireDetail = (FireDetailDTO) serializable;
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("火警警情");
        setRightIvBg(R.drawable.icon_hdl);
        showRightIv(true);

        // create presenter
        fragment = shownFragment(fragment);
        // The presenter sets itself on the fragment in its constructor, so no reference is kept
        // here; the fragment only sends its request once mPresenter is set.
        new SirensPresenter(fragment);
    }

    @Override
    protected void onRightIvClick() {
        // The toggle follows the player's real state, not sirenPaused, so the icon and the flag are
        // reset from what is actually playing.
        if (SirenPlayer.getInstance(this).isPlaying()) {
            if (fragment == null) return;
            fragment.pauseSiren();

            sirenPaused = true;
            setRightIvBg(R.drawable.icon_lda);
        } else {
            if (fragment == null) return;
            fragment.startSiren();

            sirenPaused = false;
            setRightIvBg(R.drawable.icon_hdl);
        }
    }
}

/*
 * Connects MineFragment's annotated fields to views in the layout and routes the eight clickable
 * views to onViewClicked. The constructor looks up each view in source, then casts it and assigns
 * it to the fragment field. It also keeps a private reference to every clickable view so unbind
 * can detach its listener. unbind clears all ten fragment fields and those eight references. It
 * can run only once: target becomes null, so a second call throws IllegalStateException.
 */
package com.solbenix.app.biz.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbenix.app.R;

/**
 * 个人中心
 */
public class MineFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private MineFragment target;

    /**
     * Clickable views are kept here, apart from the fragment fields, so their listeners can still
     * be removed in unbind after the fragment fields are nulled.
     */
    private View ivHeaderView;
    private View llNickInfoView;
    private View rlSiteManagerView;
    private View rlHistoryView;
    private View rlMyAccountView;
    private View rlHelpView;
    private View rlAboutView;
    private View btnLoginOutView;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the id is missing, so the layout
        // must contain every bound id. The description names both the field and the method the
        // view feeds.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        ivHeaderView = view;
        // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvNickname and tvPhone are only displayed, so each is found and cast in one call, with
        // no listener or saved reference.
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_nick_info, "field 'llNickInfo' and method 'onViewClicked'");
        target.llNickInfo = Utils.castView(view, R.id.ll_nick_info, "field 'llNickInfo'", LinearLayout.class);
        llNickInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_site_manager, "field 'rlSiteManager' and method 'onViewClicked'");
        target.rlSiteManager = Utils.castView(view, R.id.rl_site_manager, "field 'rlSiteManager'", RelativeLayout.class);
        rlSiteManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'onViewClicked'");
        target.rlHistory = Utils.castView(view, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
        rlHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_account, "field 'rlMyAccount' and method 'onViewClicked'");
        target.rlMyAccount = Utils.castView(view, R.id.rl_my_account, "field 'rlMyAccount'", RelativeLayout.class);
        rlMyAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
        target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
        rlHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
        target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
        rlAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last clickable view. All eight listeners delegate to the same onViewClicked, which
        // switches on the view id.
        view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
        target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
        btnLoginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Copying target into a local first lets the method clear this.target before nulling the
        // fragment fields through the local.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvNickname = null;
        target.tvPhone = null;
        target.llNickInfo = null;
        target.rlSiteManager = null;
        target.rlHistory = null;
        target.rlMyAccount = null;
        target.rlHelp = null;
        target.rlAbout = null;
        target.btnLoginOut = null;

        // Removing the listeners stops these views from holding the fragment through the anonymous
        // listener classes.
        ivHeaderView.setOnClickListener(null);
        ivHeaderView = null;
        llNickInfoView.setOnClickListener(null);
        llNickInfoView = null;
        rlSiteManagerView.setOnClickListener(null);
        rlSiteManagerView = null;
        rlHistoryView.setOnClickListener(null);
        rlHistoryView = null;
        rlMyAccountView.setOnClickListener(null);
        rlMyAccountView = null;
        rlHelpView.setOnClickListener(null);
        rlHelpView = null;
        rlAboutView.setOnClickListener(null);
        rlAboutView = null;
        btnLoginOutView.setOnClickListener(null);
        btnLoginOutView = null;
    }
}

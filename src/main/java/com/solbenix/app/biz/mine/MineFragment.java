/*
 * Shows the signed-in user's name, phone and gender-based avatar, and routes taps to other screens
 * or to logout. User data flows from the presenter's loadUserInfo into showUserInfo, which renders
 * it and writes the fields back into UserManager's cached user. When the server returns nothing or
 * the load fails, the view falls back to currentUser, read from UserManager in initView. A reload
 * is triggered in initView, whenever the fragment is shown again, and on every MineRefreshEvent
 * from EventBus. EventBus registration happens in initView and is removed in onDestroyView.
 */
package com.solbenix.app.biz.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.about.AboutActivity;
import com.solbenix.app.biz.history.HistoryActivity;
import com.solbenix.app.biz.mine.mineinfo.MineInfoActivity;
import com.solbenix.app.biz.mine.question.QuestionAnswerActivity;
import com.solbenix.app.biz.site.list.SiteListActivity;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.data.event.MineRefreshEvent;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.CacheManager;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.dialog.PictureHeaderDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment<MineContract.MinePresenter>
        implements MineContract.MineView {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_nick_info)
    LinearLayout llNickInfo;
    @BindView(R.id.rl_site_manager)
    RelativeLayout rlSiteManager;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.rl_my_account)
    RelativeLayout rlMyAccount;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;

    /**
     * Cached user read once in initView and used by the fallback rendering when the server gives
     * no user.
     */
    private AppUserDTO currentUser;

    private void bindUserInfo(String trueName, String mobile, String gender) {
        // The female avatar appears only when gender matches the FEMALE message, ignoring case. An
        // empty, null or any other value gives the male avatar. An empty name or mobile falls back
        // to fixed placeholder text.
        if (!StringUtils.isEmpty(gender) &&
                PictureHeaderDialog.SexEnum.FEMALE.getMsg().equalsIgnoreCase(gender)) {
            ivHeader.setImageResource(R.drawable.ic_female);
        } else {
            ivHeader.setImageResource(R.drawable.ic_male);
        }
        tvNickname.setText(StringUtils.isEmpty(trueName) ? "云帆用户" : trueName);
        tvPhone.setText(StringUtils.isEmpty(mobile) ? "未设置" : mobile);
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    private void loadUserInfo() {
        // Skips the reload when no presenter is attached.
        if (mPresenter == null) return;
        mPresenter.loadUserInfo();
    }

    private void logout() {
        // Logout needs a cached user with a non-empty mobile number. Otherwise the tap does
        // nothing.
        AppUserDTO userDTO = UserManager.getInstance().getUser();
        if (userDTO == null) return;
        String mobile = userDTO.getMobilePhone();
        if (StringUtils.isEmpty(mobile)) return;
        if (mPresenter != null) {
            mPresenter.logout(mobile);
        }
    }

    private void openMineInfo() {
        // Each open helper starts its screen with null passed as the second argument to the
        // target's intent factory.
        ActivityUtils.startActivity(mActivity, MineInfoActivity.newIntent(mActivity, null));
    }

    private void openSiteList() {
        ActivityUtils.startActivity(mActivity, SiteListActivity.newIntent(mActivity, null));
    }

    private void openQuestionAnswer() {
        ActivityUtils.startActivity(mActivity, QuestionAnswerActivity.createIntent(mActivity, null));
    }

    private void openAbout() {
        ActivityUtils.startActivity(mActivity, AboutActivity.newIntent(mActivity, null));
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showLoading(int loadingMsgId) {
        LoadingManager.getInstance().showProgress(mActivity, loadingMsgId);
    }

    @Override
    public void showUserInfo(AppUserDTO userDTO) {
        if (userDTO != null) {
            bindUserInfo(userDTO.getTrueName(), userDTO.getMobilePhone(), userDTO.getGender());
            // 更新缓存的用户信息
            AppUserDTO u = UserManager.getInstance().getUser();
            // Without a cached user a fresh DTO is stored, holding only these fields.
            if (u == null) u = new AppUserDTO();
            // Only these four fields are copied onto the cached user. Any other cached fields are
            // left as they were.
            u.setTrueName(userDTO.getTrueName());
            u.setPhoneNumber(userDTO.getPhoneNumber());
            u.setMobilePhone(userDTO.getMobilePhone());
            u.setGender(userDTO.getGender());
            UserManager.getInstance().setUser(u);
        } else {
            // A null response re-renders from currentUser. Null parts fall back to the
            // placeholders in bindUserInfo.
            bindUserInfo(currentUser == null ? null : currentUser.getTrueName(),
                    currentUser == null ? null : currentUser.getMobilePhone(),
                    currentUser == null ? null : currentUser.getGender());
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(ZJApplication.getContext(), message);
    }

    @Override
    public void navigateToLogin() {
        // Clears the saved account and cookies, then returns to the login screen.
        CacheManager.getInstance().logout(null);
    }

    @Override
    public void refreshUserInfo() {
        // Called when loading fails; gives the same fallback rendering as a null response in
        // showUserInfo.
        bindUserInfo(currentUser == null ? null : currentUser.getTrueName(),
                currentUser == null ? null : currentUser.getMobilePhone(),
                currentUser == null ? null : currentUser.getGender());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View root) {
        super.initView(root);

        // Paired with the unregister in onDestroyView, so each recreated view registers exactly
        // once.
        EventBus.getDefault().register(this);

        currentUser = UserManager.getInstance().getUser();

        loadUserInfo();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged fires when the fragment is shown or hidden, not on first creation, so
        // initView covers the first load.
        super.onHiddenChanged(hidden);
        // 重新显示时刷新用户信息
        if (!hidden) {
            loadUserInfo();
        }
    }

    @Subscribe
    public void onMineSubscrible(MineRefreshEvent event) {
        loadUserInfo();
    }

    @OnClick({R.id.ll_nick_info, R.id.rl_site_manager, R.id.rl_history, R.id.rl_my_account, R.id.rl_help, R.id.rl_about, R.id.btn_login_out, R.id.iv_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // iv_header has no break and falls through to ll_nick_info, so tapping the avatar also
            // opens the profile editor.
            case R.id.iv_header:
                // 修改个人信息
            case R.id.ll_nick_info:
                // 修改个人信息
                openMineInfo();
                break;
            case R.id.rl_site_manager:
                // 站点管理
                openSiteList();
                break;
            case R.id.rl_history:
                ActivityUtils.startActivity(mActivity, HistoryActivity.createIntent(mActivity, null));
                break;
            case R.id.rl_my_account:

                break;
            case R.id.rl_help:
                openQuestionAnswer();
                break;
            case R.id.rl_about:
                openAbout();
                break;
            case R.id.btn_login_out:
                logout();
                break;
        }
    }
}

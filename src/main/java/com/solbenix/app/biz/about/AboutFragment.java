/*
 * About screen view. When its view is built it asks the presenter whether a newer version exists,
 * to set the badge. Tapping the check-update row asks again and leads to the update dialog or a
 * toast, and the phone icon dials the call_phone string. Update dialogs go to AppManager with this
 * class name as their tag.
 */
package com.solbenix.app.biz.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.fws.common.service.facade.model.AppVersionDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.utils.AppManager;
import com.solbenix.app.utils.PhoneUtils;
import com.solbenix.app.utils.ToastUtils;

public class AboutFragment extends BaseFragment<AboutContract.AboutPresenterContract> implements AboutContract.AboutViewContract {

    private static final String TAG = AboutFragment.class.getName();
    @BindView(R.id.iv_update_point)
    ImageView ivUpdatePoint;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @BindView(R.id.tv_phone)
    ImageView tvPhone;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The presenter is set in AboutActivity.initView; the badge check is skipped if none is
        // present when the view is built.
        if (mPresenter != null) {
            mPresenter.checkUpdatePoint();
        }
    }

    @Override
    public void showToast(int resId) {
        // getResString returns null when detached, so the toast then gets null text.
        showToast(getResString(resId));
    }

    @Override
    public void showUpdateDialog(AppVersionDTO data) {
        if (data == null) {
            return;
        }
        if (mActivity == null) {
            return;
        }
        String someThing = String.format(getString(R.string.app_update_dialog_content3), data.getVersion());
        // An update level of "1" makes the dialog force the update; any other value, including
        // null, makes it optional.
        if ("1".equals(data.getUpdateLevel())) {//强制更新
            AppManager.getInstance().showUpdateDialog(data, mActivity, data.getVersionDesc(), someThing, data.getVersion(), true, TAG);
        } else {
            AppManager.getInstance().showUpdateDialog(data, mActivity, data.getVersionDesc(), someThing, data.getVersion(), false, TAG);
        }
    }

    @Override
    public void showToast(String msg) {
        // Uses the application context rather than the fragment's host.
        ToastUtils.show(ZJApplication.getContext(), msg);
    }

    @Override
    public void showUpdatePoint(boolean visible) {
        ivUpdatePoint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.rl_check_update, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_check_update:
                onCheckUpdateClick();
                break;
            case R.id.tv_phone:
                callPhone();
                break;
        }
    }

    /**
     * 拨打客服电话
     */
    private void callPhone() {
        PhoneUtils.call(mActivity, getResString(R.string.call_phone));
    }

    private void onCheckUpdateClick() {
        if (mPresenter != null) {
            mPresenter.checkUpdate();
        }
    }
}

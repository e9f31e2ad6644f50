/*
 * Shows the signed-in user's mobile number and starts the change-number flow. initView reads the
 * user once from UserManager and caches it in the user field, so the click handler works with that
 * snapshot rather than reading it again. On click, a number must be present; the current number
 * and SetPhoneActivity as the next screen are packed into a VertifyPhoneTarget and passed to
 * PhoneVertifyActivity in a bundle.
 */
package com.solbenix.app.biz.mine.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.mine.setphone.SetPhoneActivity;
import com.solbenix.app.biz.mine.vertify.PhoneVertifyActivity;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.data.domain.VertifyPhoneTarget;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;

public class ChangePhoneFragment extends BaseFragment {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_change_phone)
    Button btnChangePhone;
    private AppUserDTO user;

    public static ChangePhoneFragment newInstance() {
        return new ChangePhoneFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // If no user is stored, the label keeps its layout text and user stays null, which the
        // click handler checks.
        user = UserManager.getInstance().getUser();
        if (user != null) {
            tvPhone.setText(user.getMobilePhone());
        }
    }

    /**
     * 点击更换手机号，跳转到身份验证
     */
    @OnClick(R.id.btn_change_phone)
    public void onViewClicked() {
        // An absent user, or a number that StringUtils.isEmpty rejects, ends here with a toast, so
        // the verification screen is never opened without a number to carry.
        if (user == null || StringUtils.isEmpty(user.getMobilePhone())) {
            ToastUtils.show(ZJApplication.getContext(),"您暂未设置手机号，无法更换!");
            return;
        }
        VertifyPhoneTarget target = new VertifyPhoneTarget();
        target.setPhone(user.getMobilePhone());
        target.setTarget(SetPhoneActivity.class);
        Bundle bundle = new Bundle();
        // The receiving activity must read the target under this same key string.
        bundle.putSerializable("vertify_bundle", target);
        ActivityUtils.startActivity(mActivity, PhoneVertifyActivity.createIntent(mActivity, bundle));
    }
}

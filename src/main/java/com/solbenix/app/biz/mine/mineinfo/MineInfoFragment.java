/*
 * Shows the signed-in user's avatar, name and phone, and routes row taps to edit screens or a
 * gender picker. onResume reloads the user from UserManager each time the screen returns, so edits
 * made on other screens appear here. A gender picked in the dialog goes to the presenter, which
 * answers through showGender or showToast. The cached user field is read by every tap handler and
 * stays null until the first onResume.
 */
package com.solbenix.app.biz.mine.mineinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.mine.nickname.NickNameActivity;
import com.solbenix.app.biz.mine.password.SetPasswordActivity;
import com.solbenix.app.biz.mine.phone.ChagePhoneActivity;
import com.solbenix.app.biz.mine.vertify.PhoneVertifyActivity;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.data.domain.VertifyPhoneTarget;
import com.solbenix.app.data.event.MineRefreshEvent;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.dialog.PictureHeaderDialog;

/**
 * @title: 个人信息
 */
public class MineInfoFragment extends BaseFragment<MineInfoContract.Presenter> implements MineInfoContract.View {

	@BindView(R.id.tv_nice_name)
	TextView tvNiceName;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.iv_header)
	ImageView ivHeader;
	@BindView(R.id.rl_mine_name)
	RelativeLayout rlMineName;
	@BindView(R.id.rl_site_manager)
	RelativeLayout rlSiteManager;
	@BindView(R.id.rl_change_phone)
	RelativeLayout rlChangePhone;
	@BindView(R.id.rl_setpassword)
	RelativeLayout rlSetpassword;

	/**
	 * Created lazily on the first avatar tap and then reused; onDestroyView dismisses and clears
	 * it so it does not outlive the fragment's view.
	 */
	private PictureHeaderDialog headerDialog;
	private AppUserDTO user;

	public static MineInfoFragment newInstance() {
		return new MineInfoFragment();
	}

	@Override
	public void onDestroyView() {
		if (headerDialog != null) {
			headerDialog.dismiss();
			headerDialog = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		user = UserManager.getInstance().getUser();
		if (user != null) {
			// Any gender that is not a case-insensitive match for FEMALE's message, including an
			// empty one, shows the male icon.
			boolean isMan = StringUtils.isEmpty(user.getGender())
					|| !PictureHeaderDialog.SexEnum.FEMALE.getMsg().equalsIgnoreCase(user.getGender());
			ivHeader.setImageResource(isMan ? R.drawable.ic_male : R.drawable.ic_female);
			// A blank name or phone is replaced by fixed placeholder text instead of leaving the
			// row empty.
			tvNiceName.setText(StringUtils.isEmpty(user.getTrueName()) ? "星河用户" : user.getTrueName());
			tvPhone.setText(StringUtils.isEmpty(user.getMobilePhone()) ? "未设置" : user.getMobilePhone());
		}
	}

	private void showHeaderDialog() {
		if (headerDialog == null) {
			headerDialog = new PictureHeaderDialog(mActivity);
			// The dialog is dismissed before the update is sent, so the picker closes even if the
			// request later fails.
			headerDialog.setOnSelectHeaderListener(gender -> {
				headerDialog.dismiss();
				updateGender(gender);
			});
		}
		// Tapping the row while the dialog is already open does not call show a second time.
		if (!headerDialog.isShowing()) {
			headerDialog.show();
		}
	}

	private void changePhone() {
		// Only a user with a stored phone may change it; everyone else gets a toast instead.
		if (user != null && !StringUtils.isEmpty(user.getMobilePhone())) {
			ActivityUtils.startActivity(mActivity, ChagePhoneActivity.createIntent(mActivity, null));
		} else {
			ToastUtils.show(ZJApplication.getContext(), "您还没有设置手机号，暂时无法更改");
		}
	}

	private void updateGender(String gender) {
		// The request needs the current phone, so a choice made with no user, no phone or no
		// presenter yet is dropped without a message.
		if (user != null && !StringUtils.isEmpty(user.getMobilePhone()) && mPresenter != null) {
			mPresenter.updateUserInfo(user.getMobilePhone(), gender);
		}
	}

	private void setPassword() {
		// 跳转验证
		if (user != null) {

			// Password setting goes through phone verification first: the target carries the user,
			// their phone and SetPasswordActivity as the screen to open once verification passes.
			// Unlike changePhone, this path only checks for a user, so the phone may be empty.
			VertifyPhoneTarget vertifyPhoneTarget = new VertifyPhoneTarget();
			vertifyPhoneTarget.setData(user);
			vertifyPhoneTarget.setPhone(user.getMobilePhone());
			vertifyPhoneTarget.setTarget(SetPasswordActivity.class);

			Bundle bundle = new Bundle();
			bundle.putSerializable("vertify_bundle", vertifyPhoneTarget);

			ActivityUtils.startActivity(mActivity, PhoneVertifyActivity.createIntent(mActivity, bundle));
		}
	}

	private void changeNickName() {
		ActivityUtils.startActivity(mActivity, NickNameActivity.newIntent(mActivity, null));
	}

	@Override
	public void hideLoading() {
		// Loading goes through the LoadingManager singleton, shown over mActivity and dismissed
		// here.
		LoadingManager.getInstance().dismiss();
	}

	@Override
	public void showLoading(int resId) {
		LoadingManager.getInstance().showProgress(mActivity, resId);
	}

	@Override
	public void showToast(String msg) {
		ToastUtils.show(ZJApplication.getContext(), msg);
	}

	@Override
	public void showGender(String gender) {
		// 刷新性别
		if (!StringUtils.isEmpty(gender)) {
			// Uses the same FEMALE comparison as onResume, but here an empty gender leaves the
			// icon unchanged instead of switching to male.
			ivHeader.setImageResource(PictureHeaderDialog.SexEnum.FEMALE.getMsg().equalsIgnoreCase(gender)
					? R.drawable.ic_female
					: R.drawable.ic_male);
			// Posts MineRefreshEvent so subscribers elsewhere learn that the gender changed on the
			// server.
			EventBus.getDefault().post(new MineRefreshEvent());
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mine_info;
	}

	/**
	 * All four rows share this handler, which picks the action by view id; any other id does
	 * nothing.
	 */
	@OnClick({ R.id.rl_site_manager, R.id.rl_change_phone, R.id.rl_setpassword, R.id.rl_mine_name })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.rl_site_manager:// 头像
			showHeaderDialog();
			break;
		case R.id.rl_mine_name:// 姓名
			changeNickName();
			break;
		case R.id.rl_change_phone:// 更改手机
			changePhone();
			break;
		case R.id.rl_setpassword:// 设置密码
			setPassword();
			break;
		default:
			break;
		}
	}
}

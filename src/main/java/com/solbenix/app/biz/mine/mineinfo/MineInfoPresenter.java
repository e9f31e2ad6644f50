/*
 * Sends a gender change for the personal-info screen: it shows a loading indicator, posts a user
 * DTO holding the phone and the new gender, and then either displays the new gender or toasts the
 * error, hiding the indicator in both cases.
 */
package com.solbenix.app.biz.mine.mineinfo;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;

public class MineInfoPresenter extends BasePresenter implements MineInfoContract.Presenter {

	private MineInfoContract.View view;

	public MineInfoPresenter(MineInfoContract.View view) {
		this.view = view;
		this.view.setPresenter(this);
	}

	@Override
	public void updateUserInfo(String phone, String gender) {
		view.showLoading(R.string.loading_handle);
		// Only the phone and gender are filled in on the DTO that is sent.
		AppUserDTO appUserDTO = new AppUserDTO();
		appUserDTO.setMobilePhone(phone);
		appUserDTO.setGender(gender);

		ApiClient.getInstance().updateUserInfo(RequestBodyUtils.toRequestBody(appUserDTO))
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new ApiSubscriber<Boolean>() {
					@Override
					protected void onSuccess(Boolean aBoolean) {
						// The Boolean result is not checked, so any success callback, even with
						// false, shows the chosen gender.
						view.showGender(gender);
						view.hideLoading();
					}

					@Override
					protected void onFailure(Throwable e) {
						// The exception's message becomes the toast text as it is.
						view.showToast(e.getMessage());
						view.hideLoading();
					}
				});
	}
}

/*
 * Pairs the personal-info view and presenter: the presenter sends a phone-and-gender update, and
 * the view reports progress, errors and the accepted gender.
 */
package com.solbenix.app.biz.mine.mineinfo;

import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public class MineInfoContract {

	interface View extends BaseView<Presenter> {

		void showLoading(int resId);

		void hideLoading();

		void showToast(String msg);

		void showGender(String gender);
	}

	interface Presenter extends Unsubscribable {

		void updateUserInfo(String phone, String gender);
	}

}

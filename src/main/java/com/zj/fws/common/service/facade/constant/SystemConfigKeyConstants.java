/*
 * Holds the key names of two system configuration entries: a new-version control switch and the
 * admin mobile phone.
 */
package com.zj.fws.common.service.facade.constant;

public class SystemConfigKeyConstants {

	// 新版本上线控制
	public static final String NEW_VERSION_CONTROL = "new_version_control";

	// 管理员手机号码
	public static final String ADMIN_USER_MOBILE_PHONE = "admin_user_mobile_phone";
}

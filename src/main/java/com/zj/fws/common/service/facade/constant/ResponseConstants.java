/*
 * Holds shared facade constants. These cover limits for check codes, password errors, sessions and
 * alerts, two short code strings, and the session key under which the app user is kept.
 * FacadeEnums supplies the result codes, each with a short message and a longer tip.
 */
package com.zj.fws.common.service.facade.constant;

public class ResponseConstants {

	// 图形验证码，超时时间，单位分钟
	public static final int CHECKCODE_MAX_INACTIVE_INTERVAL_IN_MINUTES = 20;

	// 密码错误次数限制
	public static final int PASS_ERROR_LIMIT_COUNT = 3;

	// 会话不活跃保持有效期，单位秒
	public static final int SESSION_MAX_INACTIVE_INTERVAL_IN_SECONDS = 86400 * 7;

	public static final String VERIFICATION_CODE = "VC";

	public static final String MESSAGE_CODE = "MC";

	// 告警限制天数
	public static final int ALERT_LIMIT_DAYS = 180;

	// 会话中保存APP用户的键
	public static final String APP_USER_SESSION_KEY = "APP_USER";

	/**
	 * [结果响应对象]
	 */
	public enum FacadeEnums {

		/**
		 * Codes are six-digit strings grouped by leading digit. 2 covers general results, 3 covers
		 * login and insert/update outcomes, 4 client errors, 5 server errors, 6 system errors, 8
		 * equipment and place, and 9 weather. Many constants share the same tip.
		 */
		OK("200000", "成功", "操作成功"), FAIL("200001", "未获取期望结果", "抱歉，暂时无法操作，请稍后再试。"),
		// 查询返回为空
		RETURN_EMPTY("200002", "返回为空", "抱歉，暂时无法操作，请稍后再试。"),
		// session过期
		SESSION_INVALID("200003", "会话失效", "登录超时，请重新登录。"),
		// app用户登录
		LOGIN_USERID_OR_PASSWORD_INVALID("300017", "用户名或密码不正确", "用户名或密码不正确"),
		LOGIN_EQUIPMENTINFO_DIFFERENT("300018", "设备信息不一致", "抱歉，暂时无法操作，请稍后再试。"),
		LOGIN_DEVICEID_UNBIND("300019", "设备ID未有绑定记录", "抱歉，暂时无法操作，请稍后再试。"),
		LOGIN_EXCEPTION("300020", "登录异常", "抱歉，暂时无法操作，请稍后再试。"),
		LOGIN_USERID_OR_PASSWORD_EMPTY("300021", "用户名或密码输入为空", "用户名或密码输入为空"),
		LOGIN_VCODE_EMPTY("300023", "验证码输入为空", "验证码输入为空"),
		LOGIN_VCODE_ERROR("300025", "验证码输入不正确", "验证码输入不正确"),
		LOGIN_VCODE_TIMEOUT("300028", "验证码过期", "验证码过期"),
		LOGIN_USERINFO_REPEAT("300022", "用户信息已存在", "用户信息已存在"),
		LOGIN_USERINFO_NOT_EXISTS("300026", "用户不存在", "您未注册及至APP，请使用手机验证码登录"),
		LOGIN_USERINFO_UNSETPASSWORD("300027", "用户未设置密码", "您未设置登录密码，请使用手机验证码登录"),
		LOGIN_USERINFO_LIMIT_OF_TIMES("300028", "密码输入次数超限", "错误次数过多，已被锁定，请使用手机验证码登录或明日再试"),

		// 插入重复提交
		INSERT_DUPLICATE("300006", "异常", "要插入的数据已存在"),

		// 更新重复提交
		UPDATE_DUPLICATE("300007", "异常", "要更新的数据已存在"),

		// 插入结果集为0
		INSERT_FAIL("300004", "异常", "添加失败"),

		// 更新结果集为0
		UPDATE_FAIL("300001", "异常", "修改失败"),

		// 客户端异常
		E_C_INPUT_INVALID("400000", "无效的输入数据", "客户端异常"),
		E_C_REPEAT_SUBMIT("400001", "重复提交", "重复提交"),

		// 服务端异常
		E_S_INTEGRATION_ERROR("500001", "服务集成错误", "服务端异常"),
		E_S_PERSISTENT_ERROR("500002", "数据持久化错误", "服务端异常"),

		// 系统异常
		VERIFY_SIGN_FAIL("600001", "验证签名失败", "验证签名失败"),
		SMS_SEND_FAIL("600002", "短信发送失败", "短信发送失败"),

		// 设备注册失败
		EQUIPMENT_CODE_NOTEXISTS("800001", "设备编号不存在", "设备编号不存在"), EQUIPMENT_IOT_REGISTER_ERROR("800002", "IOT平台注册设备失败", "设备注册失败"),
		EQUIPMENT_IOT_REGISTER_DEVICEID_RETURNEMPTY("800003", "IOT平台注册设备返回设备ID为空", "设备注册失败"),
		// 删除场所有关联
		PLACE_HAS_EQUIPMENT("800005", "场所有关联设备", "该场所还有设备关联，请先解绑设备后再来删除场所"),

		EQUIPMENT_STATUS_ERROR("800006", "设备状态为非在库状态", "设备状态异常,请联系客服400-0000-000"),

		// 设备关联状态码
		EQUIPMENTID_EXIST_OWNPLACE("800007", "设备已关联本人场所", "设备已关联本人场所"),
		EQUIPMENTID_EXIST_OTHERPLACE("800008", "设备已关联他人场所", "该设备已被其他人使用，请联系客服400-0000-000"),
		EQUIPMENTID_NOT_EXIST("800009", "设备编号不存在", "设备编号不存在"),

		// 和风天气返回状态码
		HEWEATHER_UNKNOW_CITYCN("900001", "城市名称错误", "城市名称没有与之对应的编号"),
		HEWEATHER_ERROR("900002", "和风接口异常", "和风接口异常");

		/**
		 * Leaves tip null, so getTip returns null for any constant built this way. Every constant
		 * listed above passes all three values instead.
		 */
		FacadeEnums(String code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		FacadeEnums(String code, String msg, String tip) {
			this.code = code;
			this.msg = msg;
			this.tip = tip;
		}

		// 枚举类成员变量
		public String code;
		public String msg;
		public String tip;

		public String getCode() {
			return this.code;
		}

		public String getMsg() {
			return this.msg;
		}

		public String getTip() {
			return this.tip;
		}

		/**
		 * Each constant is a single shared instance, so these setters, like the public fields,
		 * change the value seen by every caller in the JVM.
		 */
		public void setCode(String code) {
			this.code = code;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public void setTip(String tip) {
			this.tip = tip;
		}
	}
}

/*
 * Names the log types for binding, unbinding, returns, shipments, their withdrawals and confirmed
 * receipt. Each pairs a short label with a note on when that log is written.
 */
package com.zj.fws.common.service.facade.enums;

public enum EssLogTypeEnum {
    BINDING("绑定", "归属为代理人的情况下需要记录日志"),
    UN_BINDING("解绑", "设备解绑时需要记录日志"),

    BACK_OUT("退货", "代理商库存退回示例公司"),
    BACK_OUT_UN_DO("退回撤回", "撤回退货到示例公司"),
    BACK_OUT_IN_STORAGE("退回入库", "退回示例公司并确认入库"),

    SEND_OUT("发货", "发货给代理商"),
    SEND_OUT_UN_DO("发货撤回", "撤回发货给代理商"),
    SEND_OUT_IN_STORAGE("发货入库", "发货并确认入库"),

    ;

    /**
     * logType is public, while logDesc is package-private and has no getter.
     */
    public String logType;
    String logDesc;

    EssLogTypeEnum(String logType, String logDesc) {
        this.logType = logType;
        this.logDesc = logDesc;
    }
}

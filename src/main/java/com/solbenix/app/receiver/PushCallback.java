/*
 * Declares the push entry points: setup, incoming messages, alias requests and their results, and
 * notification clicks, each taking a Context and the matching payload.
 */
package com.solbenix.app.receiver;

import android.content.Context;
import android.os.Bundle;

/**
 * 推送相关回调接口
 */
public interface PushCallback {

    /**
     * 初始化
     *
     * @param applicationContext 上下文
     */
    void init(Context applicationContext);

    void handleMessage(Context applicationContext, Bundle bundle);

    void onAliasCallback(Context applicationContext, String response);

    void handleNotificationClick(Context applicationContext, Bundle bundle);

    void setAlias(Context applicationContext, String alias);

}

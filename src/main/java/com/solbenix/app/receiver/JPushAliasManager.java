/*
 * Sends JPush alias requests and handles their results, retrying after certain failures. Each
 * request is stored in actionCache under its sequence number before it is sent. When the result
 * arrives through onAliasResult, the same number is used to look the request up again. Success is
 * passed to AliasManager, and failure codes 6002 and 6014 schedule a delayed resend under a fresh
 * sequence number. Callers raise the shared static sequence counter before each request, so each
 * request gets its own key.
 */
package com.solbenix.app.receiver;

import android.content.Context;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.solbenix.app.utils.LogUtils;
import com.solbenix.app.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 别名管理
 */

public class JPushAliasManager {
    private static JPushAliasManager instance;
    /**
     * Shared request counter that callers raise before use. Starting at 1, the first request sent
     * through PushMessageHandler.setAlias carries 2.
     */
    public static int sequence = 1;
    /**
     * Maps each sequence number to the AliasBean sent with it. onAliasResult casts entries back to
     * AliasBean, and entries stay in place after their result is handled.
     */
    private SparseArray<Object> actionCache = new SparseArray<>();

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static JPushAliasManager getInstance() {
        if (instance == null) {
            synchronized (JPushAliasManager.class) {
                if (instance == null) {
                    instance = new JPushAliasManager();
                }
            }
        }
        return instance;
    }

    private JPushAliasManager() {
    }

    /**
     * 保存每次请求操作的内容, 结果返回的时候, 能根据缓存的内容操作
     */
    public void cacheAction(int sequence, Object action) {
        actionCache.put(sequence, action);
    }

    /**
     * A null bean is logged and dropped before anything is cached. Only action 1 sends an alias to
     * JPush; a bean with any other action is cached but nothing is sent.
     */
    public void setAlias(Context context, int sequence, AliasBean aliasBean) {
        if (aliasBean == null) {
            LogUtils.logError(null, "aliasBean is null");
            return;
        }

        /**
         * 缓存方便网络错误重连
         */
        cacheAction(sequence, aliasBean);
        switch (aliasBean.action) {
            case 1:
                JPushInterface.setAlias(context, sequence, aliasBean.alias);
                break;
        }
    }

    /**
     * 别名结果回调
     */
    public void onAliasResult(final Context context, JPushMessage message) {
        int code = message.getErrorCode();
        // 根据sequence从cache中取出aliasBean调用setAlias
        final int messageSequence = message.getSequence();
        // Without a cached bean there is nothing to retry or report, so the result is only logged.
        final AliasBean aliasBean = (AliasBean) actionCache.get(messageSequence);
        if (aliasBean != null) {
            switch (code) {
                case 0:
                    LogUtils.logObject("JPush别名注册成功");
                    AliasManager.getInstance().onAliasCallback(context, aliasBean.alias);
                    break;
                // These two codes are the failures treated as retryable; any other non-zero code
                // falls through the switch with no action.
                case 6002:
                case 6014:
                    LogUtils.logDebug("JPush别名注册失败");
                    // 延迟60秒后重试
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        // The resend is scheduled only if the network is up at the moment the
                        // failure is reported. With sequence at 5, the resend goes out as 6 and
                        // its result is looked up under 6.
                        Observable.timer(1 * 60, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(ignored -> {
                            // The retry runs on the main thread, as every other request does, and
                            // uses a new sequence so its result does not collide with the earlier
                            // request.
                            sequence++;
                            cacheAction(sequence, aliasBean);
                            if (context != null) {
                                setAlias(context, sequence, aliasBean);
                            }
                        });
                    } else {
                        LogUtils.logError(null, "JPush====网络未连接");
                    }
                    break;
            }
        } else {
            LogUtils.logError(null, "setActionCache 缓存记录失败");
        }

    }

    public void onTagResult(Context context, JPushMessage message) {
    }

    public void onCheckTagResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberResult(Context context, JPushMessage message) {
    }

    /**
     * Describes one request: action selects the operation, of which setAlias handles only 1, and
     * alias is the value to set. The fields are package-private, so PushMessageHandler fills them
     * directly.
     */
    public static class AliasBean {
        int action;
        String alias;

        @Override
        public String toString() {
            return "AliasBean{" +
                    "action=" + action + ", alias='" + alias + '\'' +
                    '}';
        }
    }
}

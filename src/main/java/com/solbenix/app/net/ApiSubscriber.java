package com.solbenix.app.net;

import com.solbenix.app.utils.CacheManager;
import com.zj.fws.common.service.facade.constant.ResponseConstants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one ApiClient answer: onSuccess with the result (null when the server sent none), or
 * onFailure with the error. An ended session also returns the app to the login screen.
 */
public abstract class ApiSubscriber<T> implements Observer<T> {

    /**
     * Set by onNext so onComplete can tell an empty answer from one already delivered.
     */
    private boolean delivered;

    protected abstract void onSuccess(T data);

    protected void onFailure(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        delivered = true;
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException
                && ResponseConstants.FacadeEnums.SESSION_INVALID.getCode().equals(((ApiException) e).getCode())) {
            // Runs before onFailure, so the caller's handler sees the session already ended.
            CacheManager.getInstance().onSessionTimeout();
        }
        onFailure(e);
    }

    @Override
    public void onComplete() {
        if (!delivered) {
            onSuccess(null);
        }
    }
}

package com.solbenix.app.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxSchedulers {

    /**
     * Works on an io thread and answers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Apply with compose before subscribing, so ApiSubscriber callbacks run on the main
        // thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

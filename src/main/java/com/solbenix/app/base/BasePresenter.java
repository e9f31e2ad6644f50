/*
 * Gives each presenter a CompositeDisposable for its subscriptions and clears it on unSubscrible2.
 */
package com.solbenix.app.base;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter implements Unsubscribable {
    protected CompositeDisposable disposables;

    public BasePresenter() {
        super();
        disposables = new CompositeDisposable();
    }

    @Override
    public void unSubscrible2() {
        if (disposables != null && !disposables.isDisposed()) {
            // In RxJava, clear leaves the container usable, unlike dispose, so later requests can
            // still be added.
            disposables.clear();//取消所有正在执行的订阅
        }
    }
}

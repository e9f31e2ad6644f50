/*
 * Contract for views that receive their presenter through setPresenter.
 */
package com.solbenix.app.base;

public interface BaseView<T> {

    void setPresenter(T presenter);
}

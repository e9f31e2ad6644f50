/*
 * Lets BaseFragment cancel a presenter's pending network work on destroy.
 */
package com.solbenix.app.base;

public interface Unsubscribable {

    /**
     * 取消访问网络
     */
    void unSubscrible2();
}

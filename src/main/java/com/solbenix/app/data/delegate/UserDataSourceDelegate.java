/*
 * Forwards reads, writes and clearing of the cached UserRealmObject to the wrapped CacheStore,
 * adding no checks or state of its own.
 */
package com.solbenix.app.data.delegate;

import com.solbenix.app.data.delegate.contract.CacheStore;
import com.solbenix.app.data.realm.UserRealmObject;

public class UserDataSourceDelegate implements CacheStore {
    /**
     * All three methods act on this one instance; a null delegate fails on first use.
     */
    private CacheStore delegate;

    public UserDataSourceDelegate(CacheStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public UserRealmObject getCache() {
        return delegate.getCache();
    }

    @Override
    public void setCache(UserRealmObject cache) {
        delegate.setCache(cache);
    }

    @Override
    public void clear() {
        delegate.clear();
    }
}

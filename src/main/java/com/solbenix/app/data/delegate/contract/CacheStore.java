/*
 * Declares a single-slot store for one UserRealmObject: read it, replace it, or empty it.
 */
package com.solbenix.app.data.delegate.contract;

import com.solbenix.app.data.realm.UserRealmObject;

public interface CacheStore {
    UserRealmObject getCache();

    void setCache(UserRealmObject userCache);

    void clear();
}

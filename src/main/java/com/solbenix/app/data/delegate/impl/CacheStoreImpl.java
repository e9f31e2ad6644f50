/*
 * Keeps the cached user as a UserRealmObject row in the default Realm. Each method opens its own
 * Realm instance and works inside one write transaction. It then commits and closes in the finally
 * block, so neither the instance nor a managed object is held once the call returns. setCache
 * clears the table before inserting, so after it commits there is one row for getCache and clear
 * to act on.
 */
package com.solbenix.app.data.delegate.impl;

import io.realm.Realm;

import com.solbenix.app.data.delegate.contract.CacheStore;
import com.solbenix.app.data.realm.UserRealmObject;

public class CacheStoreImpl implements CacheStore {
    @Override
    public UserRealmObject getCache() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            UserRealmObject userRealmObj = realm.where(UserRealmObject.class).findFirst();
            // copyFromRealm returns a detached copy, which stays readable after the instance is
            // closed below; an empty table yields null.
            return userRealmObj != null ? realm.copyFromRealm(userRealmObj) : null;
        } finally {
            realm.commitTransaction();
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void setCache(UserRealmObject userCache) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Deleting all existing rows first leaves exactly the object created next once this
            // call commits.
            realm.delete(UserRealmObject.class);
            UserRealmObject userRealmObject = realm.createObject(UserRealmObject.class);
            // Only the user name and password are copied from the argument, which must not be
            // null.
            userRealmObject.setUserName(userCache.getUserName());
            userRealmObject.setPassword(userCache.getPassword());
        } finally {
            realm.commitTransaction();
            if (realm != null) {
                realm.close();
            }
        }

    }

    @Override
    public void clear() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            UserRealmObject userRealmObj = realm.where(UserRealmObject.class).findFirst();
            if (userRealmObj != null) {
                userRealmObj.deleteFromRealm();
            }
        } finally {
            realm.commitTransaction();
            if (realm != null) {
                realm.close();
            }
        }
    }
}

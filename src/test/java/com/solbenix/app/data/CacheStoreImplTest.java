/*
 * Checks under Robolectric that an account saved through CacheStoreImpl, directly or via
 * UserDataSourceDelegate, outlives the instance that saved it; every step builds a fresh store, so
 * each assertion passes only through the storage they share.
 */
package com.solbenix.app.data;

import com.solbenix.app.data.delegate.UserDataSourceDelegate;
import com.solbenix.app.data.delegate.impl.CacheStoreImpl;
import com.solbenix.app.data.realm.UserRealmObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreImplTest {

    /**
     * Sets just the two fields the test reads back.
     */
    private static UserRealmObject account(String phone, String password) {
        UserRealmObject user = new UserRealmObject();
        user.setUserName(phone);
        user.setPassword(password);
        return user;
    }

    /**
     * The store keeps one account: a second save replaces the first, a new store reads it back
     * from the file, and clear empties it.
     */
    @Test
    public void keepsOneSavedAccount() {
        new UserDataSourceDelegate(new CacheStoreImpl()).setCache(account("13800000001", "a1"));
        new UserDataSourceDelegate(new CacheStoreImpl()).setCache(account("13800000002", "b2"));

        // Expects the second account, 13800000002 with b2, from yet another instance.
        UserRealmObject saved = new UserDataSourceDelegate(new CacheStoreImpl()).getCache();
        assertEquals("13800000002", saved.getUserName());
        assertEquals("b2", saved.getPassword());

        new CacheStoreImpl().clear();
        // Null shows that clear emptied the shared storage, not just its own instance.
        assertNull(new CacheStoreImpl().getCache());
    }
}

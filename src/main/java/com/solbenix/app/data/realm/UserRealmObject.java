/*
 * Realm model of a stored user with two String fields. A Realm proxy subclass injects its object
 * context on construction and can override the realmGet$/realmSet$ accessors, so a managed object
 * reads and writes the database instead of the plain fields.
 */
package com.solbenix.app.data.realm;

import io.realm.RealmObject;
import io.realm.com_solbenix_app_data_realm_UserRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a stored user; the public getters and setters go through the realmGet$ and
 * realmSet$ accessors.
 */
public class UserRealmObject extends RealmObject implements com_solbenix_app_data_realm_UserRealmObjectRealmProxyInterface {
    private String userName;

    private String password;

    /**
     * For a plain new UserRealmObject() the instanceof check is false, so an unmanaged instance
     * skips injection and keeps its values in its own fields.
     */
    public UserRealmObject() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$userName(String s) {
        this.userName = s;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public void realmSet$password(String s) {
        this.password = s;
    }

    @Override
    public String toString() {
        // Reads through the accessors rather than the fields, so a managed proxy prints its stored
        // values; for example, User{userName='a', password='b'}.
        return "User{" +
                "userName='" + realmGet$userName() + '\'' +
                ", password='" + realmGet$password() + '\'' +
                '}';
    }
}

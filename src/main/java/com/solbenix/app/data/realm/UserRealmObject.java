package com.solbenix.app.data.realm;

import io.realm.RealmObject;
import io.realm.ac;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a stored user; the public getters and setters go through the c and d accessors.
 */
public class UserRealmObject extends RealmObject implements ac {
    private String userName;

    private String password;

    /**
     * Injects the object context only when this instance is a Realm proxy; plain instances skip
     * this step.
     */
    public UserRealmObject() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUserName() {
        return c();
    }

    public void setUserName(String userName) {
        c(userName);
    }

    public String getPassword() {
        return d();
    }

    public void setPassword(String password) {
        d(password);
    }

    /**
     * Returns the userName field.
     */
    @Override
    public String c() {
        return userName;
    }

    @Override
    public void c(String s) {
        this.userName = s;
    }

    /**
     * Returns the password field.
     */
    @Override
    public String d() {
        return password;
    }

    @Override
    public void d(String s) {
        this.password = s;
    }

    @Override
    public String toString() {
        return "User{" +
                "userName='" + c() + '\'' +
                ", password='" + d() + '\'' +
                '}';
    }
}

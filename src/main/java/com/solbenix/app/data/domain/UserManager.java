package com.solbenix.app.data.domain;

import com.zj.fws.common.service.facade.model.AppUserDTO;

/**
 * Holds the logged-in user for the running app; login and the splash screen set it.
 */
public class UserManager {

    private static UserManager instance;

    private AppUserDTO user;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null until setUser is called. It is held only in memory, so it is lost with the process.
     */
    public AppUserDTO getUser() {
        return user;
    }

    public void setUser(AppUserDTO user) {
        this.user = user;
    }
}

/*
 * Serializable pair of counters, the number of selected entries and the upper limit, with no check
 * that one stays within the other.
 */
package com.solbenix.app.data.domain;

import java.io.Serializable;

public class ContactsDTO implements Serializable {
    private int hasSelectCount;
    private int maxCount;

    public int getHasSelectCount() {
        return hasSelectCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setHasSelectCount(int hasSelectCount) {
        this.hasSelectCount = hasSelectCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}

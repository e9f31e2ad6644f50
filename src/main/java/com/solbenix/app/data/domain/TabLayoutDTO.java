/*
 * Serializable pair of a tab title and a tab type, set either through the constructor or through
 * the setters.
 */
package com.solbenix.app.data.domain;

import java.io.Serializable;

public class TabLayoutDTO implements Serializable {
    private static final long serialVersionUID = 7697411776548917034L;
    private String tabTitle;
    private String tabType;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public TabLayoutDTO() {
    }

    public TabLayoutDTO(String tabTitle, String tabType) {
        this.tabTitle = tabTitle;
        this.tabType = tabType;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }
}

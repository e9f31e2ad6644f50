/*
 * Contact entry that can be listed in the indexed recycler widget. getIndex returns sortLetters as
 * the grouping key, and isChecked tracks selection. The class is Serializable and applies no
 * validation.
 */
package com.solbenix.app.data.domain;

import com.solbenix.app.widget.indexrecycleview.Indexable;

import java.io.Serializable;

/**
 * 通讯录用户
 */
public class MemberVo implements Indexable, Serializable {

    private Long id;
    /** 手机号 */
    private String mobilePhone;
    /** 用户名 */
    private String name;
    /** 用户别名 */
    private String showName;
    private String sortLetters;

    /**
     * Starts as false, but as a Boolean it can be set to null, and unboxing getChecked() would
     * then throw.
     */
    private Boolean isChecked = false;

    public Boolean getChecked() {
        return isChecked;
    }

    public Long getId() {
        return id;
    }

    /**
     * The index comes straight from sortLetters, so it is null until setSortLetters is called.
     */
    @Override
    public String getIndex() {
        return sortLetters;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getName() {
        return name;
    }

    public String getShowName() {
        return showName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}

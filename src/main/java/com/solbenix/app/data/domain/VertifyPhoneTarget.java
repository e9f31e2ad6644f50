/*
 * Serializable carrier of a phone number, a payload of type T and a target Class. Serializing it
 * succeeds only when the payload held is itself serializable.
 */
package com.solbenix.app.data.domain;

import java.io.Serializable;

public class VertifyPhoneTarget<T> implements Serializable {
    private T data;
    private String phone;
    private Class target;

    public T getData() {
        return data;
    }

    public String getPhone() {
        return phone;
    }

    public Class getTarget() {
        return target;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTarget(Class target) {
        this.target = target;
    }
}

/*
 * Holds one configuration key/value pair with a free-text commons field; every setter trims its
 * input and keeps null as null, so ' timeout ' is stored as 'timeout'. Unlike the other DTOs here,
 * it is not Serializable and does not override toString.
 */
package com.zj.fws.common.service.facade.model;

public class SysConfigDTO {

    private String commons;

    private String configKey;

    private String configValue;

    public String getCommons() {
        return commons;
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }


    public void setCommons(String commons) {
        this.commons = commons == null ? null : commons.trim();
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey == null ? null : configKey.trim();
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue == null ? null : configValue.trim();
    }
}

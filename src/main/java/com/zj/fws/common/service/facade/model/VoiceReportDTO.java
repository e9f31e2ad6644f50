/*
 * Serializable class with no fields, so it carries no data of its own.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;

/**
 * 语音通知回执
 */
public class VoiceReportDTO implements Serializable {
    private static final long serialVersionUID = 5318750712648393245L;
}

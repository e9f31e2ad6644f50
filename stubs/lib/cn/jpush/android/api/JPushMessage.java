/*
 * Stand-in for JPush's operation result (see JPushInterface): the answer to an alias or tag
 * request, matched to it by its sequence.
 */
package cn.jpush.android.api;

import android.content.Intent;

public class JPushMessage {

    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String OPERATION_ALIAS = "alias";

    /**
     * Unlike JPush's, this keeps no alias or tags.
     */
    private final int sequence;
    private final int errorCode;

    public JPushMessage(Intent intent) {
        sequence = intent.getIntExtra(EXTRA_SEQUENCE, 0);
        errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

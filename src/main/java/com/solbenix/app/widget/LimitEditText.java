/*
 * An EditText whose input connection is wrapped in mInputConnecttion, which decides what committed
 * text reaches the field.
 */
package com.solbenix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 *
 * @Description : 本类用于控制用户输入类型，只能输入字母，汉字，数字，下划线，连接符
 *
 */
public class LimitEditText extends EditText {
    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // A null connection is returned unchanged rather than wrapped.
        if (connection == null) {
            return null;
        }
        // Passing false for mutable means the wrapper's target cannot be swapped later through
        // setTarget.
        return new mInputConnecttion(connection, false);
    }
}

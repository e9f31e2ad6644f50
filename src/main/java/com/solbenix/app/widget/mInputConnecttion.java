/*
 * Screens text that an input method commits, passing it to the wrapped connection only when the
 * whole string fits one allowed pattern. Any other text is dropped and false is returned. Key
 * events and selection changes pass through unchanged.
 */
package com.solbenix.app.widget;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class mInputConnecttion extends InputConnectionWrapper implements android.view.inputmethod.InputConnection {
    public mInputConnecttion(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {

        // The whole string must fall in the U+4E00 to U+9FA5 range, so several Chinese characters
        // committed at once are accepted.
        if (text.toString().matches("[\u4E00-\u9FA5]+")) {      //只能输入中文
            return super.commitText(text, newCursorPosition);
        } else if (text.toString().matches("[a-zA-Z]+")) {      //只能输入字母
            return super.commitText(text, newCursorPosition);
        } else if (text.toString().matches("[0-9]")) {          //只能输入数字
            return super.commitText(text, newCursorPosition);
        } else if (text.toString().matches("[-]")) {            //只能输入-号
            return super.commitText(text, newCursorPosition);
        } else if (text.toString().matches("[_]")) {            //只能输入_号
            return super.commitText(text, newCursorPosition);
        }

        return false;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Characters that arrive as key events are not filtered by commitText.
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean setSelection(int start, int end) {
        return super.setSelection(start, end);
    }
}

/*
 * Shows a bottom-docked dialog with two images and reports the one the user taps as the matching
 * enum's text label. onCreate wires each image to callBack with its constant, and callBack passes
 * getMsg() to the listener set through setOnSelectHeaderListener. show() docks the window to the
 * bottom at full width once the window is shown. The dialog does not close itself after a choice,
 * and tapping outside cancels it.
 */
package com.solbenix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.solbenix.app.R;

public class PictureHeaderDialog extends Dialog {

    private ImageView ivMale;
    private ImageView ivFemale;
    private OnSelectHeaderListener onSelectHeaderListener;

    public PictureHeaderDialog(Context context) {
        this(context, R.style.DialogBottomToTopStyle);
    }

    public PictureHeaderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * With no listener set, a tap is ignored; for example, tapping the male image with a listener
     * sends MALE's label, not the word "MALE".
     */
    public void callBack(SexEnum sexEnum) {
        if (onSelectHeaderListener != null) {
            onSelectHeaderListener.onSelectListener(sexEnum.getMsg());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picture_header);
        setCanceledOnTouchOutside(true);
        ivMale = findViewById(R.id.iv_male);
        ivFemale = findViewById(R.id.iv_female);
        ivMale.setOnClickListener(view -> callBack(SexEnum.MALE));
        ivFemale.setOnClickListener(view -> callBack(SexEnum.FEMALE));

    }

    public void setOnSelectHeaderListener(OnSelectHeaderListener onSelectHeaderListener) {
        this.onSelectHeaderListener = onSelectHeaderListener;
    }

    /**
     * The layout attributes are set after super.show(), so they apply to the window that is now on
     * screen: bottom gravity, full width and content height.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        DisplayMetrics d = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public interface OnSelectHeaderListener {
        void onSelectListener(String msg);
    }

    /**
     * Each constant carries the label string that callBack sends to the listener.
     */
    public enum SexEnum {
        FEMALE("女"),
        MALE("男");
        private String msg;

        SexEnum(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }
}

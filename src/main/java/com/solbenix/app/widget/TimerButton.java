/*
 * A countdown button for requesting a verification code. startTimer disables the button and, once
 * per second, shows the seconds left through mSendText. When the countdown ends, either through
 * onFinish or through cancel, the default text returns and the button becomes clickable again. The
 * CountDownTimer is created on the first start and reused after that.
 */
package com.solbenix.app.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.solbenix.app.R;

/**
 * 说      明:  倒计时按钮控件
 */
public class TimerButton extends AppCompatButton {


    /**
     * The countdown runs for 60 seconds, plus the 1090 ms added in startTimer.
     */
    private static final long mMillisInFuture = 60 * 1000;
    private static final long mCountdownInterval = 1000;
    /**
     * This field is static, so every TimerButton constructed overwrites the default text used by
     * all of them.
     */
    private static String mDefaultText;
    private final String mSendText = "%ds 后重新获取";

    /**
     * Stays null until the first startTimer call, so calling cancel before that does nothing.
     */
    private CountDownTimer countDownTimer;

    public TimerButton(Context context) {
        this(context, null);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mDefaultText = context.getString(R.string.get_sms_code);
        setText(mDefaultText);
        setClickable(true);
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            setText(mDefaultText);
            setClickable(true);

        }
    }

    public void startTimer() {
        if (countDownTimer == null) {
            // The total length is 61090 ms. At the first tick, 61090 / 1000 - 1 gives 60, so the
            // text reads "60s 后重新获取".
            countDownTimer = new CountDownTimer(mMillisInFuture + 1090, mCountdownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the sub-second part before 1 is subtracted, so 1090
                    // ms left gives 0.
                    long time = millisUntilFinished / 1000 - 1;
                    String msg = String.format(mSendText, time);
                    if (time < 0) {
                        // The button's own cancel, so the text and clickability are reset.
                        TimerButton.this.cancel();
                    } else {
                        setText(msg);
                    }

                }

                @Override
                public void onFinish() {
                    setText(mDefaultText);
                    setClickable(true);
                }
            };
        }

        // Disabling clicks first stops a second tap from restarting the countdown while it is
        // still running.
        setClickable(false);
        countDownTimer.start();
    }
}

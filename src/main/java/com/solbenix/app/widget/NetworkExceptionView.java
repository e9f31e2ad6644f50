package com.solbenix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbenix.app.R;

/**
 * Shows the network error layout. It also declares the click listener interface that EmptyView
 * uses.
 */
public class NetworkExceptionView extends LinearLayout {

    private TextView tv_title;
    private ImageView iv_status;
    private OnImageStatusClickListener mOnImageStatusClickListener;

    public NetworkExceptionView(Context context) {
        super(context);
        initView(context);
    }

    public NetworkExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NetworkExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * 初始化布局
     *
     * @param context
     */
    private void initView(Context context) {
        // The layout must contain tv_exception_tip_text and online_error_iv, or the lookups return
        // null and the listener setup throws.
        LayoutInflater.from(context).inflate(R.layout.item_network_error_layout, this);
        tv_title = findViewById(R.id.tv_exception_tip_text);
        iv_status = findViewById(R.id.online_error_iv);
        // A tap does nothing until a listener is set. The image view is passed to onEvent.
        iv_status.setOnClickListener(view -> {
            if (mOnImageStatusClickListener != null) {
                mOnImageStatusClickListener.onEvent(iv_status);
            }
        });
    }


    /**
     * 点击重试监听
     *
     * @param mOnImageStatusClickListener
     */
    public void setOnImageStatusClickListener(OnImageStatusClickListener mOnImageStatusClickListener) {
        this.mOnImageStatusClickListener = mOnImageStatusClickListener;
    }

    /**
     * 点击监听
     */
    public interface OnImageStatusClickListener {
        void onEvent(View view);
    }

    /**
     * 设置标题文字
     *
     * @param resId 文字的id
     */
    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    /**
     * 设置标题文字
     *
     * @param sequence 文字
     */
    public void setTitle(CharSequence sequence) {
        tv_title.setText(sequence);
    }
}

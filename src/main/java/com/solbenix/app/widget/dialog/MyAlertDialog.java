/*
 * Builds a non-cancelable alert dialog with a title, optional content and one or two text buttons.
 * The constructors only store the texts, listeners, optional button labels and colors, the title
 * gravity and an HTML flag. onCreate reads those fields to fill the layout and to decide whether
 * the cancel button and its divider are shown. Button taps go through onClick to the matching
 * listener, and the dialog never dismisses itself. setDialogTitle replaces the title after
 * creation and keeps the stored HTML mode.
 */
package com.solbenix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solbenix.app.R;

public class MyAlertDialog extends Dialog implements View.OnClickListener {

	private String title;
	private	String content;
	private	ConfirmListener confirmListener;
	private CancelListener cancelListener;
	private TextView confirmTv;
	private TextView cancelTv;
	protected TextView titleTv;
	private TextView contentTv;
	/**
	 * The value -1 makes onCreate keep the layout's own title gravity; every constructor
	 * overwrites it, so that only happens when a caller passes -1 as the gravity.
	 */
	private int mGravity = -1;
	private Context mComtext;
	private boolean htmlTitle = false;
	private String confirmText;
	private String cancelText;
	/**
	 * Both colors are color resource ids, and 0 is the default in constructors that take no
	 * colors; onCreate applies them only when both are nonzero.
	 */
	private int confirmColor;
	private int cancelColor;
	View lineView;

	/**
	 * With no cancel listener, onCreate shows only the confirm button and hides the divider; the
	 * title is left-aligned.
	 */
	public MyAlertDialog(Context context, String title, String content, ConfirmListener confirmListener ) {
		super(context, R.style.common_alert_dialog);
		this.title = title;
		this.content = content;
		this.confirmListener = confirmListener;
		this.mGravity = Gravity.LEFT;
		mComtext=context;
	}

	public MyAlertDialog(Context context, String title, String content, ConfirmListener confirmListener, int gravity) {
		super(context, R.style.common_alert_dialog);
		this.title = title;
		this.content = content;
		this.confirmListener = confirmListener;
		this.mGravity=gravity;
        mComtext=context;
	}
    /**
     * With htmlTitle true, onCreate parses the title with Html.fromHtml instead of showing the raw
     * string.
     */
    public MyAlertDialog(Context context, String title, String content, ConfirmListener confirmListener, int gravity,boolean htmlTitle) {
        super(context, R.style.common_alert_dialog);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
        this.htmlTitle = htmlTitle;
        this.mGravity = gravity;
        mComtext = context;
    }
	public MyAlertDialog(Context context, String title, String content, ConfirmListener confirmListener, CancelListener cancelListener) {
		super(context, R.style.common_alert_dialog);
		this.title = title;
		this.content = content;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
		this.mGravity = Gravity.LEFT;
		mComtext=context;
	}
	public MyAlertDialog(Context context, String title, String content,
						 ConfirmListener confirmListener,
						 CancelListener cancelListener,
						 int gravity
	) {
		super(context, R.style.common_alert_dialog);
		this.title = title;
		this.content = content;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
		this.mGravity=gravity;
		mComtext=context;
	}
	/**
	 * The custom labels are used only if both are non-empty; otherwise the layout's default button
	 * texts stay.
	 */
	public MyAlertDialog(Context context, String title, String content, String confirmText, String cancelText,
						 ConfirmListener confirmListener,
						 CancelListener cancelListener,
						 int gravity,boolean htmlTitle
	) {
		super(context, R.style.common_alert_dialog);
		this.title = title;
		this.content = content;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
		this.confirmText=confirmText;
		this.cancelText=cancelText;
		this.htmlTitle=htmlTitle;
		this.mGravity=gravity;
		mComtext=context;
	}
	public MyAlertDialog(Context context, String title, String content, String confirmText, String cancelText,
						 ConfirmListener confirmListener,
						 CancelListener cancelListener,
						 int gravity
	) {
		super(context, R.style.common_alert_dialog);
		this.title = title;
		this.content = content;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
		this.confirmText=confirmText;
		this.cancelText=cancelText;
		this.mGravity=gravity;
		mComtext=context;
	}
	public MyAlertDialog(Context context, String title, String content, String confirmText, String cancelText,int confirmColor,int cancelColor,
						 ConfirmListener confirmListener,
						 CancelListener cancelListener
	) {
		super(context, R.style.common_alert_dialog);
		this.title = title;
		this.content = content;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
		this.confirmText=confirmText;
		this.cancelText=cancelText;
		this.confirmColor=confirmColor;
		this.cancelColor=cancelColor;
		this.mGravity=Gravity.LEFT;
		mComtext=context;
	}

	/**
	 * Only buttons that got a click listener in onCreate reach here, so the cancel case runs only
	 * when cancelListener is set; confirmListener is called unchecked, so callers must always pass
	 * one.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.confirm_tv:
				confirmListener.callback();
				break;
			case R.id.cancel_tv:
				cancelListener.callback();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_alert_dialog);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		titleTv = findViewById(R.id.title);
		contentTv = findViewById(R.id.content);
		confirmTv = findViewById(R.id.confirm_tv);
		cancelTv = findViewById(R.id.cancel_tv);
		lineView=findViewById(R.id.dialog_update_line_button);
		// Gravity is applied to the title only; the content keeps the layout's alignment.
		if(mGravity != -1) {
			titleTv.setGravity(mGravity);
		}
		// A null cancel listener selects the single-button layout; any non-null one shows both
		// buttons with the divider between them.
		if (cancelListener == null) {
			confirmTv.setVisibility(View.VISIBLE);
			cancelTv.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
			confirmTv.setOnClickListener(this);
		} else {
			// Labels are replaced as a pair: for example, confirmText "OK" with an empty
			// cancelText keeps both default texts.
			if (!TextUtils.isEmpty(confirmText)&&!TextUtils.isEmpty(cancelText)){
				confirmTv.setText(confirmText);
				cancelTv.setText(cancelText);
			}
			// getColor resolves resource ids, so passing a raw ARGB value here instead of an id
			// fails the lookup.
			if (confirmColor!=0&&cancelColor!=0){
				confirmTv.setTextColor(mComtext.getResources().getColor(confirmColor));
				cancelTv.setTextColor(mComtext.getResources().getColor(cancelColor));
			}
		confirmTv.setVisibility(View.VISIBLE);
		cancelTv.setVisibility(View.VISIBLE);
		lineView.setVisibility(View.VISIBLE);
			confirmTv.setOnClickListener(this);
			cancelTv.setOnClickListener(this);
		}
		titleTv.setText(title);
		contentTv.setText(content);
		// Only null hides the content; an empty string leaves a visible, empty text view.
		if (content == null) {
			contentTv.setVisibility(View.GONE);
		}
		// Runs after the plain setText, so in HTML mode the HTML version replaces the raw title.
		if (htmlTitle){
		    titleTv.setText(Html.fromHtml(title));
		}

	}

	/**
	 * titleTv is bound in onCreate, so this must run after the dialog has been created, for
	 * example after show().
	 */
	public void setDialogTitle(String title){
		this.title=title;
		if(!htmlTitle) {
			titleTv.setText(title);
		}else {
			titleTv.setText(Html.fromHtml(title));
		}
	}

	/**
	 * 设置标题
	 * @param title
	 * @param htmlTitle
     */
	public void setDialogTitle(String title,boolean htmlTitle){
		// The mode is saved, so later onCreate and setDialogTitle(String) calls also use this HTML
		// mode.
		this.htmlTitle=htmlTitle;
		setDialogTitle(title);
	}

	public interface CancelListener {
		void callback();
	}

	public interface ConfirmListener {
		void callback();
	}

}

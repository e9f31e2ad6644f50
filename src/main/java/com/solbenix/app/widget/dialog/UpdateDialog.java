/*
 * Shows a non-cancelable update prompt with a title, content text and cancel and confirm buttons.
 * The constructor only stores the texts, the listeners and the force flag, and onCreate binds the
 * views. In forced mode the cancel button and divider are hidden, so only confirm remains. onClick
 * calls the listener for the tapped button and dismisses the dialog only when that button has no
 * listener.
 */
package com.solbenix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solbenix.app.R;

public class UpdateDialog extends Dialog implements View.OnClickListener{
	private TextView mTvTitle,mTvContent,mTvCancle,mTvSure;
	private View view;
	private UpdateDialogCancleListener mUpdateDialogCancleListener;
	private UpdateDialigSureListener mUpdateDialigSureListener;
	private String mTitle;
	private String mContent;
	private boolean isForce;


	public UpdateDialog(Context context, UpdateDialogCancleListener mUpdateDialogCancleListener, UpdateDialigSureListener mUpdateDialigSureListener,String mTitle,String mContent,boolean isForce) {
		super(context, R.style.common_alert_dialog);
		this.mUpdateDialogCancleListener=mUpdateDialogCancleListener;
		this.mUpdateDialigSureListener=mUpdateDialigSureListener;
		this.mTitle = mTitle;
		this.mContent = mContent;
		this.isForce = isForce;
	}

	@Override
	public void onClick(View v) {
		// With a listener set, it runs and the method returns without dismissing, so the listener
		// owns closing; with null, control falls to dismiss(). Example: cancel tapped, cancel
		// listener null, so the dialog closes.
		if (v.getId() == R.id.update_dialog_cancle) {
			if (mUpdateDialogCancleListener!=null){
				mUpdateDialogCancleListener.callback();
				return;
			}

		} else if (v.getId() == R.id.update_dialog_sure) {
			if (mUpdateDialigSureListener!=null){
				mUpdateDialigSureListener.callback();
				return;
			}
		} else {
			// Taps on any other view return without dismissing.
			return;
		}
		// no listener for the clicked button: just close the dialog
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_update);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	mTvCancle=findViewById(R.id.update_dialog_cancle);
		mTvSure=findViewById(R.id.update_dialog_sure);
		mTvTitle=findViewById(R.id.update_dialog_text_version_code);
		mTvContent=findViewById(R.id.update_dialog_text_version_content);
		view=findViewById(R.id.dialog_update_line_button);
		mTvCancle.setOnClickListener(this);
		mTvSure.setOnClickListener(this);
		mTvTitle.setText(mTitle);
		mTvContent.setText(mContent);
		// Forced mode hides both the divider and the cancel button, so the user can only confirm,
		// and back and outside touches are already blocked.
		if(isForce){
			view.setVisibility(View.GONE);
			mTvCancle.setVisibility(View.GONE);
		}
	}
	public interface UpdateDialogCancleListener {
		void callback();
	}
	public interface UpdateDialigSureListener {
		void callback();
	}
}

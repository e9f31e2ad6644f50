/*
 * Shows a non-cancelable update prompt with a title, content, a version line and cancel and
 * confirm buttons. The constructor stores the texts, the listeners and the force flag, and
 * onCreate binds the views and fills them. In forced mode the cancel button and divider are
 * hidden. Taps call the matching listener, and the dialog never dismisses itself, so listeners
 * must close it.
 */
package com.solbenix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solbenix.app.R;

public class UpdateDialogDownload extends Dialog implements View.OnClickListener{
	private TextView mTvTitle,mTvContent,mTvCancle,mTvSure,mTvVersionCode;
	private View view;
	private UpdateDialogCancleListener mUpdateDialogCancleListener;
	private UpdateDialigSureListener mUpdateDialigSureListener;
	private String mTitle;
	private String mContent;
	private boolean isForce;
	private String mVersionCode;


	public UpdateDialogDownload(Context context, UpdateDialogCancleListener mUpdateDialogCancleListener, UpdateDialigSureListener mUpdateDialigSureListener, String mTitle, String mContent, String mVersionCode,boolean isForce) {
		super(context, R.style.common_alert_dialog);
		this.mUpdateDialogCancleListener=mUpdateDialogCancleListener;
		this.mUpdateDialigSureListener=mUpdateDialigSureListener;
		this.mTitle = mTitle;
		this.mContent = mContent;
		this.mVersionCode = mVersionCode;
		this.isForce = isForce;
	}

	/**
	 * Both listeners are called without null checks, so callers must pass non-null ones; in forced
	 * mode the cancel one is never reached, since its button is hidden.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.update_dialog_cancle) {
			mUpdateDialogCancleListener.callback();
		} else if (v.getId() == R.id.update_dialog_sure) {
			mUpdateDialigSureListener.callback();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_update_download);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		mTvCancle=findViewById(R.id.update_dialog_cancle);
		mTvSure=findViewById(R.id.update_dialog_sure);
		mTvTitle=findViewById(R.id.update_dialog_text_version_code);
		mTvContent=findViewById(R.id.update_dialog_text_version_content);
		mTvVersionCode=findViewById(R.id.update_dialog_text_version_code2);
		view=findViewById(R.id.dialog_update_line_button);
		mTvCancle.setOnClickListener(this);
		mTvSure.setOnClickListener(this);
		mTvTitle.setText(mTitle);
		mTvContent.setText(mContent);
		// The version text is joined to a fixed prefix; a null mVersionCode shows the prefix
		// followed by "null".
		mTvVersionCode.setText("版本"+mVersionCode);
		// Forced mode removes the cancel button and its divider, leaving confirm as the only way
		// out.
		if(isForce){
			mTvCancle.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
		}
	}
	public interface UpdateDialogCancleListener {
		void callback();
	}
	public interface UpdateDialigSureListener {
		void callback();
	}
}

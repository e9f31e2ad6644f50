/*
 * A DialogFragment with a title text and a single acknowledge button. onCreateView inflates the
 * layout, clears the dialog's background and title bar, blocks outside-touch cancel and binds the
 * views. onResume writes the stored title on every resume. A button tap passes this fragment to
 * the listener, which decides whether to dismiss.
 */
package com.solbenix.app.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solbenix.app.R;
import com.solbenix.app.utils.StringUtils;

public class SafeKeeperDialog extends DialogFragment{

	private View rootView;

	private TextView titleView;
	private Button btnKnow;
	private OnClickKnowLisetner mOnClickKnowLisetner;

	private String title;
	/**
	 * The button calls the listener only if one is set; with none, a tap does nothing and the
	 * dialog stays open.
	 */
	private void initView(View view){
		titleView = view.findViewById(R.id.tv_safe_desc);
		btnKnow = view.findViewById(R.id.btn_know);

		btnKnow.setOnClickListener(v -> {
			if (mOnClickKnowLisetner != null){
				mOnClickKnowLisetner.onClick(SafeKeeperDialog.this);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_safe_keeper,null);
		//去掉dialog的长方形背景
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		//去掉Dialog的title
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		//触摸dialog之外的地方不会使dialog关闭
		getDialog().setCanceledOnTouchOutside(false);
		initView(rootView);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title is written here, so setTitle before showing is picked up; a title set after
		// this shows only on the next resume, and with none set the view is cleared.
		titleView.setText(title);
	}

	public void setOnClickKnowLisetner(OnClickKnowLisetner onClickKnowLisetner){
		mOnClickKnowLisetner = onClickKnowLisetner;
	}

	public void setTitle(String title) {
		// Titles that StringUtils.isEmpty rejects are ignored, so the earlier title stays.
		if (!StringUtils.isEmpty(title)){
			this.title = title;
		}
	}

	//知道资金安全保障点击接口
	public interface OnClickKnowLisetner{
		public void onClick(DialogFragment dialogFragment);
	}
}

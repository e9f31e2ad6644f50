/*
 * Shows a progress dialog whose only text is a custom title line, optionally parsed as HTML, in a
 * window sized to its content. Every constructor ends in the (Context, String, boolean) one, which
 * only stores the title and HTML flag. onCreate inflates the layout and then passes them to
 * setTitle. All setTitle overloads end in setTitle(String, boolean), which writes to tv_title, so
 * they work only after onCreate.
 */
package com.solbenix.app.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.WindowManager;
import android.widget.TextView;

import com.solbenix.app.R;

public class MyProgressDialog extends ProgressDialog {
	
    private TextView tv_title;
    private String title;
    private boolean isHtml;
    
    /**
     * The resource id is turned into a string at once through the chained constructors, so later
     * resource changes don't affect it.
     */
    public MyProgressDialog(Context context, int strResId) {
    	this(context, strResId, false);
    }
	
	public MyProgressDialog(Context context, int strResId, boolean isHtml) {
		this(context, context.getString(strResId), isHtml);
	}
	
	public MyProgressDialog(Context context, String title) {
		this(context, title, false);
	}
	
    public MyProgressDialog(Context context, String title, boolean isHtml){
        super(context, R.style.MyProgressDialog);
        this.title = title;
        this.isHtml = isHtml;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_myprogress);
        tv_title = findViewById(R.id.tv_title);
        // The window is set to wrap content after setContentView, overriding any size the theme
        // gives, so the dialog shrinks to fit the text.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setTitle(title, isHtml);
    }
    
    /**
     * This override sends the plain text into the custom title view rather than the window's title
     * bar.
     */
    @Override
    public void setTitle(int strResId) {
    	setTitle(strResId, false);
    }
    
    public void setTitle(int strResId, boolean isHtml) {
    	setTitle(this.getContext().getString(strResId), isHtml);
    }
    
    public void setTitle(String text) {
    	setTitle(text, false);
    }
    
    public void setTitle(String text, boolean isHtml) {
    	if(isHtml) {
            tv_title.setText(Html.fromHtml(text));
        }else {
            tv_title.setText(text);
        }
    }
}

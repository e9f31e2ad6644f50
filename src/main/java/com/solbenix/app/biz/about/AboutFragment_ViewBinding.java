/*
 * Binds AboutFragment's three view fields to views found under the given root, and routes clicks
 * on the check-update row and the phone icon to onViewClicked through debouncing listeners. unbind
 * reverses all of it and may be called once.
 */
package com.solbenix.app.biz.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbenix.app.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    /**
     * The two clickable views are kept so unbind can clear their listeners.
     */
    private View view2131296514;
    private View view2131296679;

    @UiThread
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        // The description string names the field in the IllegalStateException thrown when the id
        // is missing from the layout.
        target.ivUpdatePoint = Utils.findRequiredViewAsType(source, R.id.iv_update_point, "field 'ivUpdatePoint'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
        target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
        view2131296514 = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
        // double tap triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", ImageView.class);
        view2131296679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutFragment target = this.target;
        // A second unbind call throws here, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUpdatePoint = null;
        target.rlCheckUpdate = null;
        target.tvPhone = null;

        // Clearing the listeners drops the anonymous classes' references to the fragment.
        view2131296514.setOnClickListener(null);
        view2131296514 = null;
        view2131296679.setOnClickListener(null);
        view2131296679 = null;
    }
}

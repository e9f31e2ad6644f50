/*
 * ButterKnife binding for EditSiteFragment. The constructor looks up each required view by id and
 * assigns it to the matching fragment field, and it routes add-contact button clicks to
 * onViewClicked. unbind nulls all of these and detaches the click listener, and it may run only
 * once per binding.
 */
package com.solbenix.app.biz.site.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.solbenix.app.R;
import com.solbenix.app.widget.LimitEditText;
import com.solbenix.app.widget.MapContainerLayout;

public class EditSiteFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, and that marks the binding as cleared.
     */
    private EditSiteFragment target;

    public EditSiteFragment_ViewBinding(EditSiteFragment target, View source) {
        this.target = target;

        // Each lookup fails with the given field description if the view is missing or has the
        // wrong type, so the layout must contain every one of these ids.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainerLayout.class);
        target.etPlaceName = Utils.findRequiredViewAsType(source, R.id.et_place_name, "field 'etPlaceName'", LimitEditText.class);
        target.tvPlaceArea = Utils.findRequiredViewAsType(source, R.id.tv_place_area, "field 'tvPlaceArea'", TextView.class);
        target.etPlaceAddress = Utils.findRequiredViewAsType(source, R.id.et_place_address, "field 'etPlaceAddress'", LimitEditText.class);
        target.etPlaceLeader = Utils.findRequiredViewAsType(source, R.id.et_place_leader, "field 'etPlaceLeader'", LimitEditText.class);
        target.etPlacePhone = Utils.findRequiredViewAsType(source, R.id.et_place_phone, "field 'etPlacePhone'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_add_contactor, "field 'btnAddContactor' and method 'onViewClicked'");
        target.btnAddContactor = Utils.castView(view, R.id.btn_add_contactor, "field 'btnAddContactor'", Button.class);
        // The button is kept here so that unbind can remove its click listener.
        btnAddContactorView = view;
        // The debouncing listener drops further clicks until a re-enable posted to the main thread
        // runs, so a double tap opens the contact picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llContactor = Utils.findRequiredViewAsType(source, R.id.ll_contactor, "field 'llContactor'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        EditSiteFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.mapContainer = null;
        target.etPlaceName = null;
        target.tvPlaceArea = null;
        target.etPlaceAddress = null;
        target.etPlaceLeader = null;
        target.etPlacePhone = null;
        target.btnAddContactor = null;
        target.llContactor = null;
        target.llContent = null;
        target.scrollView = null;

        // The listener is cleared so the detached button no longer refers to the fragment.
        btnAddContactorView.setOnClickListener(null);
        btnAddContactorView = null;
    }

    private View btnAddContactorView;
}

/*
 * Connects AddSiteFragment's annotated view fields to views in the inflated layout. Clicks on the
 * add-contact button go to onViewClicked through a debouncing listener. Each required lookup fails
 * with the field's name when the id is missing or the view has the wrong type. unbind clears every
 * field and the click listener, and it may run only once per binding.
 */
package com.solbenix.app.biz.site.add;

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

public class AddSiteFragment_ViewBinding implements Unbinder {
    private AddSiteFragment target;

    /**
     * Kept so that unbind can detach the click listener after the fragment's fields are cleared.
     */
    private View btnAddContactorView;

    public AddSiteFragment_ViewBinding(final AddSiteFragment fragment, View source) {
        this.target = fragment;

        fragment.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
        fragment.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainerLayout.class);
        fragment.etPlaceName = Utils.findRequiredViewAsType(source, R.id.et_place_name, "field 'etPlaceName'", LimitEditText.class);
        fragment.tvPlaceArea = Utils.findRequiredViewAsType(source, R.id.tv_place_area, "field 'tvPlaceArea'", TextView.class);
        fragment.etPlaceAddress = Utils.findRequiredViewAsType(source, R.id.et_place_address, "field 'etPlaceAddress'", LimitEditText.class);
        fragment.etPlaceLeader = Utils.findRequiredViewAsType(source, R.id.et_place_leader, "field 'etPlaceLeader'", LimitEditText.class);
        fragment.etPlacePhone = Utils.findRequiredViewAsType(source, R.id.et_place_phone, "field 'etPlacePhone'", EditText.class);
        View view;
        // The button is found once as a plain view and then cast. The same view object fills the
        // field and receives the listener.
        view = Utils.findRequiredView(source, R.id.btn_add_contactor, "field 'btnAddContactor' and method 'onViewClicked'");
        fragment.btnAddContactor = Utils.castView(view, R.id.btn_add_contactor, "field 'btnAddContactor'", Button.class);
        btnAddContactorView = view;
        // The debouncing listener filters rapid repeated clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked();
            }
        });
        fragment.llContactor = Utils.findRequiredViewAsType(source, R.id.ll_contactor, "field 'llContactor'", LinearLayout.class);
        fragment.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        AddSiteFragment fragment = this.target;
        // A second call throws, because the first call set target to null.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, code that runs later must check these fields, as scrollToBottom does for
        // scrollView.
        fragment.mapView = null;
        fragment.mapContainer = null;
        fragment.etPlaceName = null;
        fragment.tvPlaceArea = null;
        fragment.etPlaceAddress = null;
        fragment.etPlaceLeader = null;
        fragment.etPlacePhone = null;
        fragment.btnAddContactor = null;
        fragment.llContactor = null;
        fragment.llContent = null;
        fragment.scrollView = null;

        btnAddContactorView.setOnClickListener(null);
        btnAddContactorView = null;
    }
}

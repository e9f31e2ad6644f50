/*
 * Shows one site's detail: text fields, up to five extra contact rows, a map pin and call dialogs
 * for the listed phones. In initView it reads the place from the hosting SiteDetailActivity and
 * asks the presenter for the full detail. showDetail then fills the views, places the pin and
 * keeps the detail, which both the call icon and editSite need. The embedded map view gets the
 * fragment's lifecycle callbacks forwarded to it. The call dialog is shared state that
 * dismissCallDialog clears.
 */
package com.solbenix.app.biz.site.detail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.site.edit.EditSiteActivity;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.PhoneUtils;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.MapContainerLayout;
import com.solbenix.app.widget.dialog.MyAlertDialog;

public class SiteDetailFragment extends BaseFragment<SiteDetailContract.Presenter> implements SiteDetailContract.View {
    @BindView(R.id.map)
    TextureMapView mapView;
    @BindView(R.id.map_container)
    MapContainerLayout mapContainer;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.tv_place_area)
    TextView tvPlaceArea;
    @BindView(R.id.tv_place_address)
    TextView tvPlaceAddress;
    @BindView(R.id.tv_place_leader)
    TextView tvPlaceLeader;
    @BindView(R.id.tv_place_phone)
    TextView tvPlacePhone;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.ll_contactor)
    LinearLayout llContactor;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private AMap aMap;
    private UiSettings uiSettings;
    private MarkerOptions markerOptions;
    private Marker marker;
    private CameraUpdate cameraUpdate;
    private AppPlaceVO place;
    private AppPlaceDetailVO placeDetail;

    public static SiteDetailFragment newInstance() {
        return new SiteDetailFragment();
    }

    /**
     * Moves the camera at once, with no animation, to the point with fixed zoom, tilt and bearing.
     * It then adds a pin titled with the place name and opens its info window, so the name shows
     * without a tap.
     */
    private void showPlaceMarker(String placeName, LatLng latLng) {
        CameraPosition cameraPosition = new CameraPosition(latLng,
                18, 0, 30);
        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);
        markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory
                .fromResource(R.drawable.purple_pin)).position(latLng).title(placeName)
                .draggable(true).visible(true);
        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
    }

    /**
     * A row is skipped only when both name and phone are empty. With just one of them set the row
     * is still added, and its call icon opens the dialog for that row's phone.
     */
    private void addContact(String name, String phone) {
        if (StringUtils.isEmpty(name) && StringUtils.isEmpty(phone)) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.item_site_detail_contact_view, null);
        TextView tvName = view.findViewById(R.id.tv_contactor_name);
        TextView tvPhone = view.findViewById(R.id.tv_contactor_phone);
        ImageView ivCall = view.findViewById(R.id.iv_contactor_call);
        tvName.setText(name);
        tvPhone.setText(phone);
        ivCall.setOnClickListener(v -> showCallDialog(phone));
        llContactor.addView(view);
        llContactor.requestLayout();
    }

    private void showPlaceDetail(AppPlaceDetailVO p) {
        tvPlaceName.setText(p.getPlaceName());
        tvPlaceArea.setText(p.getArea());
        tvPlaceAddress.setText(p.getAddress());
        tvPlaceLeader.setText(p.getOwnerName());
        tvPlacePhone.setText(p.getOwnerPhone());
        // The five numbered contact pairs are tried in order, so the rows appear in that order and
        // empty pairs are left out.
        addContact(p.getContact1Name(), p.getContact1Phone());
        addContact(p.getContact2Name(), p.getContact2Phone());
        addContact(p.getContact3Name(), p.getContact3Phone());
        addContact(p.getContact4Name(), p.getContact4Phone());
        addContact(p.getContact5Name(), p.getContact5Phone());
    }

    private MyAlertDialog callDialog;

    /**
     * The dialog is built on first use with this phone and reused until dismissCallDialog clears
     * it. Confirming dials through PhoneUtils, and cancelling dismisses the dialog.
     */
    private void showCallDialog(String phone) {
        if (null == callDialog) {
            callDialog = new MyAlertDialog(mActivity, phone, null, "呼叫", "取消", () -> PhoneUtils.call(mActivity, phone), () -> dismissCallDialog(), Gravity.CENTER);
        }
        callDialog.show();
    }

    private void initMap() {
        // The null check makes the map setup run once per fragment instance, even if initMapView
        // runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            setupMapControls();
        }
    }

    private void setupMapControls() {
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
    }

    /**
     * The place id comes from the host activity. No request is sent, and the screen stays empty,
     * if the host is another activity, the place is null or no presenter is attached yet.
     */
    private void loadPlace() {
        if (null != mActivity) {
            if (mActivity instanceof SiteDetailActivity) {
                place = ((SiteDetailActivity) mActivity).getPlace();
            }
        }

        if (null != place) {
            if (null != mPresenter) {
                mPresenter.loadPlace(place.getId());
            }
        }
    }

    private void dismissCallDialog() {
        if (null != callDialog) {
            callDialog.dismiss();
            callDialog = null;
        }
    }

    @Override
    public void showDetail(AppPlaceDetailVO p) {
        // A null response leaves the screen and placeDetail as they were.
        if (null != p) {
            showPlaceDetail(p);
            // The pin needs both coordinates as non-empty strings; for example "30.2" and "120.1"
            // parse to LatLng(30.2, 120.1).
            if (!StringUtils.isEmpty(p.getGpsLat()) && !StringUtils.isEmpty(p.getGpsLong())) {
                showPlaceMarker(p.getPlaceName(), new LatLng(Double.parseDouble(p.getGpsLat()), Double.parseDouble(p.getGpsLong())));
            }
            // Stored after rendering; from here on the call icon and the edit action have data to
            // work with.
            placeDetail = p;
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(ZJApplication.getContext(), msg);
    }

    @OnClick(R.id.iv_call)
    public void onViewClicked() {
        // Before the detail has loaded, or when the owner has no phone, the tap does nothing.
        if (null != placeDetail) {
            if (!StringUtils.isEmpty(placeDetail.getOwnerPhone())) {
                showCallDialog(placeDetail.getOwnerPhone());
            }
        }
    }

    public void editSite() {
        // Does nothing until the detail has loaded, as the edit screen needs it.
        if (null == placeDetail) return;
        Bundle b = new Bundle();
        // The whole loaded detail object goes to the edit screen under the "edit_place_dto" key.
        b.putSerializable("edit_place_dto", placeDetail);
        ActivityUtils.startActivity(mActivity, EditSiteActivity.createIntent(mActivity, b));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_site_detail;
    }

    @Override
    protected void initMapView(Bundle savedInstanceState) {
        super.initMapView(savedInstanceState);
        // The map view gets onCreate with the saved state before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        mapContainer.setScrollView(scrollView);
        initMap();
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        loadPlace();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map and closes any open call dialog before the base class tears the view
        // down.
        if (null != mapView) {
            mapView.onDestroy();
        }
        dismissCallDialog();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause, onResume and onSaveInstanceState are passed on so the map view pauses, resumes
        // and saves its state with the fragment.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}

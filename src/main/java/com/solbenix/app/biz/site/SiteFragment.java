/*
 * Shows the place linked to the logged-in user. In initView it asks the presenter to look up the
 * place by the user's mobile phone. showPlaceInfo then fills the text fields, pins the location on
 * an embedded map and appends one row for each named extra contact. initMapView creates the map
 * view, gives the map container the scroll view and fetches the map once. Every later lifecycle
 * callback is forwarded to mapView. Loading and toast messages appear when the presenter asks for
 * them.
 */
package com.solbenix.app.biz.site;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.PlaceDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.MapContainerLayout;

public class SiteFragment extends BaseFragment<SiteContract.Presenter> implements SiteContract.View {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_site_phone)
    TextView tvSitePhone;
    @BindView(R.id.tv_site_type)
    TextView tvSiteType;
    @BindView(R.id.tv_site_address)
    TextView tvSiteAddress;
    @BindView(R.id.tv_duty_person)
    TextView tvDutyPerson;
    @BindView(R.id.tv_duty_phone)
    TextView tvDutyPhone;
    @BindView(R.id.tv_property_phone)
    TextView tvPropertyPhone;
    @BindView(R.id.tv_fire_station_phone)
    TextView tvFireStationPhone;
    @BindView(R.id.map)
    TextureMapView mapView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.map_container)
    MapContainerLayout mapContainer;


    /**
     * Fetched once by initMap; showMarker depends on it, so the map must be ready before place
     * data arrives.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    private MarkerOptions markerOptions;
    private Marker marker;
    private CameraUpdate cameraUpdate;

    public static SiteFragment newInstance() {
        return new SiteFragment();
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showLoading(int msgResId) {
        LoadingManager.getInstance().showProgress(mActivity, msgResId);
    }

    /**
     * 显示单位信息
     * @param place
     */
    @Override
    public void showPlaceInfo(PlaceDTO place) {
        // Expects a non-null place, which the presenter guarantees by filtering null results. The
        // map is updated only when both coordinate strings are present.
        String localLat = place.getGpsLat();
        String localLng = place.getGpsLong();
        if (!StringUtils.isEmpty(localLat) && !StringUtils.isEmpty(localLng)) {
            LatLng position = new LatLng(Double.parseDouble(localLat), Double.parseDouble(localLng));
            showMarker(place.getPlaceName(), position);
        }

        // Each field is copied straight from the DTO, so a null value leaves its TextView blank.
        tvSiteName.setText(place.getPlaceName());
        tvSitePhone.setText(place.getPhoneNumber());
        tvSiteType.setText(place.getPlaceType());
        tvSiteAddress.setText(place.getAddress());
        tvDutyPerson.setText(place.getFirePersonsResponsible());
        tvDutyPhone.setText(place.getPersonsResponsiblePhone());
        tvPropertyPhone.setText(place.getPropertyPhone());
        tvFireStationPhone.setText(place.getFileStationPhone());
        // Up to five contacts are added, each only when its name is present; a name without a
        // phone still gets a row.
        if (!StringUtils.isEmpty(place.getContact1Name())) {
            addContactView(place.getContact1Name(), place.getContact1Phone());
        }
        if (!StringUtils.isEmpty(place.getContact2Name())) {
            addContactView(place.getContact2Name(), place.getContact2Phone());
        }
        if (!StringUtils.isEmpty(place.getContact3Name())) {
            addContactView(place.getContact3Name(), place.getContact3Phone());
        }
        if (!StringUtils.isEmpty(place.getContact4Name())) {
            addContactView(place.getContact4Name(), place.getContact4Phone());
        }
        if (!StringUtils.isEmpty(place.getContact5Name())) {
            addContactView(place.getContact5Name(), place.getContact5Phone());
        }
    }

    private void showMarker(String title, LatLng position) {
        // Zoom 18, no tilt, bearing 30, centred on the place.
        CameraPosition cameraPosition = new CameraPosition(position, 18, 0, 30);
        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);

        // The info window shows a fixed GPS-location title with the place name as its snippet, on
        // the default pin tinted to hue 210.
        markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(210.0F))
                .position(position)
                .title(getResString(R.string.sit_gps_location))
                .snippet(title)
                .draggable(true)
                .visible(true);

        // add marker into map
        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_site;
    }

    @Override
    protected void initMapView(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        // Gives the map container the scroll view that holds the page, before the map itself is
        // initialised.
        mapContainer.setScrollView(scrollView);
        initMap();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // No query is sent without a presenter or a logged-in user, so the page then keeps its
        // empty layout.
        AppUserDTO currentUser = UserManager.getInstance().getUser();
        if (mPresenter != null && currentUser != null) {
            mPresenter.queryPlaceByPhone(currentUser.getMobilePhone());
        }
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            hideMapControls();
        }
    }

    /**
     * 隐藏地图上方法的按钮
     */
    private void hideMapControls() {
        // 缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        // 定位按钮
        uiSettings.setMyLocationButtonEnabled(false);
    }

    private void addContactView(String name, String phone) {
        // Inflated with a null parent, so the row gets default layout parameters when it is added
        // to llContent.
        View view = getLayoutInflater().inflate(R.layout.view_contactors, null);
        TextView tvName = view.findViewById(R.id.tv_emergency_name);
        TextView tvPhone = view.findViewById(R.id.tv_emergency_phone);
        tvName.setText(name);
        tvPhone.setText(phone);
        // Rows are appended after the existing children, so calling showPlaceInfo again adds the
        // contacts a second time.
        llContent.addView(view);
        llContent.requestLayout();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(ZJApplication.getContext(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the map view stops and restarts along with the
        // fragment.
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

/*
 * Edits a stored place on a map-backed form and submits the changes. A one-shot location fix moves
 * the map, and each camera settle reverse-geocodes the map centre. The first geocode result, a
 * failed geocode or a refused location permission fills the form from the place held by
 * EditSiteActivity and moves the map to the place's coordinates. After that, geocodes from map
 * drags overwrite the area and address and mark the location as user-chosen. The flags
 * awaitingPlaceData, skipNextLocation and usingLocatedAddress drive this sequence. Contacts are
 * picked in ContactsActivity and come back over EventBus as a MemberListHolder. submit packs the
 * form and up to five contact rows for the presenter.
 */
package com.solbenix.app.biz.site.edit;

import android.Manifest;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.contacts.ContactsActivity;
import com.solbenix.app.biz.main.MainActivity;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.data.domain.ContactsDTO;
import com.solbenix.app.data.domain.LocationDTO;
import com.solbenix.app.data.domain.MemberVo;
import com.solbenix.app.data.event.PlaceUpdatedEvent;
import com.solbenix.app.data.event.MemberListHolder;
import com.solbenix.app.urls.RegexConstants;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.LocationConverter;
import com.solbenix.app.utils.LogUtils;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.LimitEditText;
import com.solbenix.app.widget.MapContainerLayout;
import com.solbenix.app.widget.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditSiteFragment extends BaseFragment<SiteEditContract.EditSitePresenter> implements AMapLocationListener,
        AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, SiteEditContract
                .EditSiteView {

    @BindView(R.id.map)
    TextureMapView mapView;
    @BindView(R.id.map_container)
    MapContainerLayout mapContainer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_place_name)
    LimitEditText etPlaceName;
    @BindView(R.id.tv_place_area)
    TextView tvPlaceArea;
    @BindView(R.id.et_place_address)
    LimitEditText etPlaceAddress;
    @BindView(R.id.et_place_leader)
    LimitEditText etPlaceLeader;
    @BindView(R.id.et_place_phone)
    EditText etPlacePhone;
    @BindView(R.id.btn_add_contactor)
    Button btnAddContactor;
    @BindView(R.id.ll_contactor)
    LinearLayout llContactor;


    private AMap aMap;
    private AMapLocationClient locationClient;
    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClientOption locationOption;
    private GeocodeSearch geocodeSearch;
    private Marker centerMarker;

    /**
     * The latest map centre, set by a camera settle or a location fix; submit sends it when
     * usingLocatedAddress is true.
     */
    private LatLonPoint centerPoint;
    /**
     * The last successful geocode result; submit reads province, city and district from it when
     * usingLocatedAddress is true.
     */
    private LocationDTO locationDto;
    /**
     * Non-null only while the delete confirmation is open, which blocks a second dialog.
     */
    private MyAlertDialog deleteDialog;

    /**
     * awaitingPlaceData stays true until fillPlace has run. skipNextLocation makes applyLocation
     * ignore the geocode caused by moving to the stored place. usingLocatedAddress records that a
     * user drag replaced the stored address.
     */
    private boolean awaitingPlaceData = true, skipNextLocation = true, usingLocatedAddress = false;

    /**
     * Contact rows in the order they were added; this is null until the first row exists, and its
     * size tells the picker how many slots are used.
     */
    private List<View> contactorViews;
    /**
     * The place from the host activity, set when the form is loaded; submit reads its id and falls
     * back to its coordinates, so it must be set before submit.
     */
    private AppPlaceDetailVO placeDetail;
    private Handler handler = new Handler();

    public static EditSiteFragment newInstance() {
        return new EditSiteFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_site;
    }

    @Override
    protected void initMapView(Bundle savedInstanceState) {
        super.initMapView(savedInstanceState);
        // The map view needs its lifecycle forwarded; this pairs with the onResume, onPause,
        // onSaveInstanceState and onDestroyView calls below.
        mapView.onCreate(savedInstanceState);
        mapContainer.setScrollView(scrollView);
        // The null guard sets up the location layer only once per fragment instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMyLocation();
        }
        // The geocoder must exist before the camera listener is registered, because every settle
        // calls reverseGeocode, which uses it.
        geocodeSearch = new GeocodeSearch(mActivity);
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLoadedListener(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        EventBus.getDefault().register(this);
        RxPermissions permissions = new RxPermissions(mActivity);
        permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(granted -> {
                    // Without location permission no camera settle may ever trigger loading, so
                    // the stored place is filled directly, unless a settle already did.
                    if (!granted) {
                        if (awaitingPlaceData) loadPlaceFromActivity();
                        showToast("请打开定位权限");
                    }
                });
    }

    private void setupMyLocation() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // This fragment becomes the map's location source, so the map calls activate and
        // deactivate as the location layer turns on and off.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        MyLocationStyle locationStyle = new MyLocationStyle();
        // LOCATION_TYPE_LOCATE shows the location dot once without following the user, so dragging
        // the map is not undone.
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(locationStyle);
    }

    private void addCenterMarker(LatLng latlng) {
        // The marker is pinned at the screen pixel of the camera target, the map centre. The map
        // moves under it, so it always marks the point that gets geocoded.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        centerMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // A z-index of 1 keeps the pin above other map overlays.
        centerMarker.setZIndex(1.0f);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The map calls this when the location layer turns on and after each deactivate, for
        // example on resume.
        locationListener = onLocationChangedListener;
        // A client is built only when none exists; with one-shot, high-accuracy options it
        // delivers a single fix to onLocationChanged.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(mActivity);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //只定位一次,
            locationOption.setOnceLocation(true);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The listener is cleared first, so a fix that arrives late is ignored by the null check
        // in onLocationChanged.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulling the client lets the next activate build a fresh one and start a new one-shot
        // fix.
        locationClient = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LogUtils.logObject("onCameraChange");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LogUtils.logObject("onCameraChangeFinish");
        // Each settle records the centre and geocodes it. Settles come from the location fix, from
        // fillPlace's move and from user drags; applyLocation tells these apart through the flags.
        centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        reverseGeocode();
    }

    @Override
    public void onDestroyView() {
        // The map, the location client, the dialog and any loading indicator are released before
        // the view goes away.
        if (mapView != null) mapView.onDestroy();
        if (locationClient != null) locationClient.onDestroy();
        dismissDeleteDialog();
        LoadingManager.getInstance().dismiss();
        super.onDestroyView();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are used only while the map has an active listener, that is, between activate and
        // deactivate.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                centerPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                // Moving the camera leads to onCameraChangeFinish and so a geocode; on first load
                // that geocode is what fills the stored place. Once it is filled, a new fix (as
                // on every resume) leaves the camera on the place.
                if (awaitingPlaceData) aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
            } else {
                LogUtils.logDebug("定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onMapLoaded() {
        LogUtils.logObject("onMapLoaded");
        addCenterMarker(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Location stops on pause; when the map reactivates its location source, a new one-shot
        // fix is requested.
        deactivate();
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

    @Override
    public void showLoading(int resId) {
        LoadingManager.getInstance().showProgress(mActivity, resId);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    /**
     * Left empty because only reverse geocoding is requested.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
        // 1000 is the success code this handler checks for; any other code is shown to the user as
        // is. A geocode that finds no address still lets the stored place load.
        if (resultCode == 1000) {
            // A result is used only if it has a formatted address. applyLocation also loads the
            // stored place while awaitingPlaceData is still true.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                locationDto = LocationConverter.fromGeocodeResult(regeocodeResult);
                applyLocation(locationDto);
            } else if (awaitingPlaceData) loadPlaceFromActivity();
        } else {
            Toast.makeText(mActivity, "error code is " + resultCode, Toast.LENGTH_SHORT).show();
            if (awaitingPlaceData) loadPlaceFromActivity();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(ZJApplication.getContext(), message);
    }

    private void loadPlaceFromActivity() {
        // Nothing happens if the host is not EditSiteActivity or holds no place. awaitingPlaceData
        // then stays true, and later settles try again.
        if (mActivity != null && mActivity instanceof EditSiteActivity) {
            placeDetail = ((EditSiteActivity) mActivity).getPlace();
            if (placeDetail != null) {
                fillPlace(placeDetail);
            }
        }
    }

    /**
     * Fills the form from the stored place, moves the camera to its coordinates and ends the
     * waiting phase.
     */
    private void fillPlace(AppPlaceDetailVO place) {
        etPlaceName.setText(place.getPlaceName());
        tvPlaceArea.setText(place.getArea());
        etPlaceAddress.setText(place.getAddress());
        etPlaceLeader.setText(place.getOwnerName());
        etPlacePhone.setText(place.getOwnerPhone());
        // The leader name can be edited only when the stored place has none; an existing owner
        // name stays read-only.
        etPlaceLeader.setEnabled(StringUtils.isEmpty(place.getOwnerName()));
        // Empty name-and-phone pairs add no row. If contact 2 is empty, contact 3 becomes the
        // second row, and submit numbers the slots by row position.
        addContactor(place.getContact1Name(), place.getContact1Phone());
        addContactor(place.getContact2Name(), place.getContact2Phone());
        addContactor(place.getContact3Name(), place.getContact3Phone());
        addContactor(place.getContact4Name(), place.getContact4Phone());
        addContactor(place.getContact5Name(), place.getContact5Phone());
        if (aMap != null) {
            // The flag is set before the move so that the geocode this move triggers does not
            // overwrite the stored area and address.
            skipNextLocation = true;
            // The stored latitude and longitude are strings and must parse as decimal numbers
            // here.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(placeDetail.getGpsLat()), Double.parseDouble
                    (placeDetail.getGpsLong())), 16));
        }
        // Cleared last, so later location fixes stop moving the camera and later geocodes go to
        // the address fields.
        awaitingPlaceData = false;
    }

    /**
     * Worked sequence: the first settle after the fix is still awaiting data, so the place loads.
     * The second settle comes from fillPlace's move with skip set, so only the flag resets. A
     * third settle, from a user drag, writes the area and address and sets usingLocatedAddress.
     */
    private void applyLocation(LocationDTO locationDto) {
        if (centerPoint != null) {
            if (!awaitingPlaceData) {
                if (!skipNextLocation) {
                    usingLocatedAddress = true;
                    // The area is the city and district strings joined with no separator.
                    tvPlaceArea.setText(locationDto.getCity() + locationDto.getDistrict());
                    etPlaceAddress.setText(locationDto.getAddress());
                } else skipNextLocation = false;
            } else {
                loadPlaceFromActivity();
            }
        }
    }

    private void reverseGeocode() {
        if (centerPoint != null) {
            // The geocoder searches within 200 metres of the centre, using AMap coordinates. The
            // answer arrives asynchronously in onRegeocodeSearched.
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(centerPoint,
                    200.0f, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        }
    }

    private void addContactor(String showName, String mobilePhone) {
        // A row is skipped only when both values are empty; a name without a phone, or a phone
        // without a name, still gets a row.
        if (StringUtils.isEmpty(showName) && StringUtils.isEmpty(mobilePhone)) return;
        View view = getLayoutInflater().inflate(R.layout.item_contactor_view, null);
        TextView tvName = view.findViewById(R.id.tv_contactor_name);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        ImageView deleteBtn = view.findViewById(R.id.iv_delete);
        tvName.setText(showName);
        tvPhone.setText(mobilePhone);
        if (contactorViews == null) contactorViews = new ArrayList<>();
        if (!contactorViews.contains(view)) contactorViews.add(view);
        // Each delete button captures its own row, so the confirmation removes exactly that row.
        deleteBtn.setOnClickListener(v -> {
            confirmRemoveContactor(view);
        });
        llContactor.addView(view);
        llContactor.requestLayout();
    }

    @OnClick(R.id.btn_add_contactor)
    public void onViewClicked() {
        RxPermissions permissions = new RxPermissions(mActivity);
        // Picking contacts needs contact access; if it is refused, nothing happens.
        permissions.request(Manifest.permission.READ_CONTACTS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(granted -> {
                    if (granted) {
                        pickContactors();
                    }
                });
    }

    private void confirmRemoveContactor(View view) {
        // A second delete tap does nothing while a confirmation is already open.
        if (deleteDialog == null) {
            deleteDialog = new MyAlertDialog(mActivity, "确定删除此联系人吗?", null,
                    () -> removeContactor(view),
                    () -> {
                        dismissDeleteDialog();
                    }, Gravity.CENTER);
            deleteDialog.show();
        }
    }

    private void removeContactor(View view) {
        // Dismissing first clears deleteDialog, so the next delete tap can open a new
        // confirmation.
        dismissDeleteDialog();
        contactorViews.remove(view);
        llContactor.removeView(view);
        llContactor.requestLayout();
    }

    private void pickContactors() {
        Bundle bundle = new Bundle();
        ContactsDTO contactsDTO = new ContactsDTO();
        // The picker gets a limit of five and the count already used; with three rows it is told 3
        // of 5 are taken.
        contactsDTO.setMaxCount(5);
        contactsDTO.setHasSelectCount(contactorViews == null ? 0 : contactorViews.size());
        bundle.putSerializable("contact_key", contactsDTO);
        ActivityUtils.startActivity(mActivity, ContactsActivity.createIntent(mActivity, bundle));
    }

    /**
     * This receives the contacts chosen in the picker over EventBus, using the registration made
     * in initView. A null or empty list is ignored.
     */
    @Subscribe
    public void onSelectContactors(MemberListHolder holder) {
        if (holder != null && holder.getMembers() != null && holder.getMembers().size() > 0) {
            for (MemberVo member : holder.getMembers()) {
                addContactor(member.getShowName(), member.getMobilePhone());
            }
            scrollToBottom();
        }
    }

    private void scrollToBottom() {
        // The scroll is posted 500 ms later, after the rows just added have had a layout pass. The
        // null check covers a view torn down in the meantime.
        handler.postDelayed(() -> {
            if (scrollView != null)
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }, 500);
    }

    private void dismissDeleteDialog() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            // Nulling the field re-enables confirmRemoveContactor for the next delete.
            deleteDialog = null;
        }
    }

    /**
     * The presenter calls this after a successful save. The event tells other subscribers that a
     * place has changed.
     */
    @Override
    public void returnToMain() {
        ActivityUtils.startActivity(mActivity, MainActivity.newIntent(mActivity, null));
        EventBus.getDefault().post(new PlaceUpdatedEvent());
    }

    /**
     * Builds an update for placeDetail's id, so the stored place must already be loaded. Fields
     * are checked in form order, and the first one that fails shows a toast and returns without
     * sending.
     */
    public void submit() {
        AppPlaceDetailVO placeDto = new AppPlaceDetailVO();
        placeDto.setId(placeDetail.getId());
        //场所名称
        String placeName = etPlaceName.getText().toString().trim();
        if (StringUtils.isEmpty(placeName)) {
            showToast("场所名称不能为空!");
            return;
        }
        placeDto.setPlaceName(placeName);
        //场所区域
        String placeArea = tvPlaceArea.getText().toString().trim();
        if (StringUtils.isEmpty(placeArea)) {
            showToast("请开启定位选择场所区域!");
            return;
        }
        placeDto.setArea(placeArea);
        //场所地址
        String address = etPlaceAddress.getText().toString().trim();
        if (StringUtils.isEmpty(address)) {
            showToast("场所地址不能为空!");
            return;
        }
        placeDto.setAddress(address);
        //负责人姓名
        String ownerName = etPlaceLeader.getText().toString().trim();
        if (StringUtils.isEmpty(ownerName)) {
            showToast("负责人姓名不能为空!");
            return;
        }
        placeDto.setOwnerName(ownerName);
        //负责人手机号
        String ownerPhone = etPlacePhone.getText().toString().trim();
        if (StringUtils.isEmpty(ownerPhone)) {
            showToast("负责人手机号不能为空!");
            return;
        } else if (!StringUtils.matches(RegexConstants.MOBILE_PHONE, ownerPhone)) {
            showToast("负责人手机号格式不正确!");
            return;
        }
        placeDto.setOwnerPhone(ownerPhone);
        // If the user dragged to a new address, the geocoded centre and region are sent; otherwise
        // the stored coordinates, province, city and county go back unchanged.
        placeDto.setGpsLat(usingLocatedAddress ? String.valueOf(centerPoint.getLatitude()) : placeDetail.getGpsLat());
        placeDto.setGpsLong(usingLocatedAddress ? String.valueOf(centerPoint.getLongitude()) : placeDetail.getGpsLong());
        placeDto.setProvince(usingLocatedAddress ? locationDto.getProvice() : placeDetail.getProvince());
        placeDto.setCity(usingLocatedAddress ? locationDto.getCity() : placeDetail.getCity());
        placeDto.setCounty(usingLocatedAddress ? locationDto.getDistrict() : placeDetail.getCounty());
        // Rows map by position to contact slots 1 to 5; rows past the fifth are ignored, and
        // unused slots stay unset on the new object.
        int count = llContactor.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = llContactor.getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_contactor_name);
            TextView tvPhone = view.findViewById(R.id.tv_phone);
            if (i == 0) {
                placeDto.setContact1Name(tvName.getText().toString().trim());
                placeDto.setContact1Phone(tvPhone.getText().toString().trim());
            } else if (i == 1) {
                placeDto.setContact2Name(tvName.getText().toString().trim());
                placeDto.setContact2Phone(tvPhone.getText().toString().trim());
            } else if (i == 2) {
                placeDto.setContact3Name(tvName.getText().toString().trim());
                placeDto.setContact3Phone(tvPhone.getText().toString().trim());
            } else if (i == 3) {
                placeDto.setContact4Name(tvName.getText().toString().trim());
                placeDto.setContact4Phone(tvPhone.getText().toString().trim());
            } else if (i == 4) {
                placeDto.setContact5Name(tvName.getText().toString().trim());
                placeDto.setContact5Phone(tvPhone.getText().toString().trim());
            }
        }
        // The update is sent only when a presenter is attached.
        if (mPresenter != null) mPresenter.savePlace(placeDto);
    }
}

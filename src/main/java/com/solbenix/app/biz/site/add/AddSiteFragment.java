/*
 * Collects a new place: a name, an area and address taken from the map centre, an owner name and
 * mobile number, and up to five contacts. It then hands an AppPlaceDetailVO to the presenter. One
 * AMap location fix moves the camera to the device. Each camera move that finishes stores the
 * target in centerPoint and starts a reverse-geocode, whose result fills locationDto and the area
 * and address fields. Contacts arrive from the picker through EventBus and are kept as inflated
 * rows in llContactor, which submitPlace reads back in order.
 */
package com.solbenix.app.biz.site.add;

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
import com.zj.fws.common.service.facade.model.AppUserDTO;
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
import com.solbenix.app.data.domain.UserManager;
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

public class AddSiteFragment extends BaseFragment<AddSiteContract.Presenter> implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, AddSiteContract.View {
    private Marker marker;
    private AMapLocation lastLocation;
    /**
     * AMap supplies this callback in activate and it is cleared in deactivate. onLocationChanged
     * ignores fixes while it is null.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    private GeocodeSearch geocodeSearch;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Holds the latest reverse-geocode result. submitPlace reads the province, city and district
     * from it.
     */
    private LocationDTO locationDto;
    /**
     * The map coordinate the form describes. It is set from a location fix and from each finished
     * camera move. Until it exists, showLocation writes nothing and searchAddress does not query.
     */
    private LatLonPoint centerPoint;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment. It is used for the delayed scroll.
     */
    private Handler handler = new Handler();
    /**
     * At most one delete dialog exists at a time. dismissDeleteDialog sets this to null so the
     * next delete tap can open a new dialog.
     */
    private MyAlertDialog deleteDialog;
    /**
     * Inflated contact rows, kept in step with the children of llContactor. Its size is the
     * already-selected count that is sent to the picker.
     */
    private List<View> contactorViews;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.map)
    TextureMapView mapView;
    @BindView(R.id.map_container)
    MapContainerLayout mapContainer;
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
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * The argument is not read. The pin is placed at the screen pixel of the current camera
     * target, with a centred anchor and z-index 1, so it sits over the map centre.
     */
    private void addCenterMarker(LatLng latlng) {
        LatLng latlngMapCenter = aMap.getCameraPosition().target ;
        final Point mapScreenPoint = aMap.getProjection().toScreenLocation(latlngMapCenter);
        marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        marker.setPositionByPixels(mapScreenPoint.x, mapScreenPoint.y);
        marker.setZIndex(1);
    }

    /**
     * The area is the city followed by the district with no separator. For example, city "A" and
     * district "B" give "AB".
     */
    private void showLocation(LocationDTO locationDto) {
        if (centerPoint != null) {
            tvPlaceArea.setText(locationDto.getCity() + locationDto.getDistrict());
            etPlaceAddress.setText(locationDto.getAddress());
        }
    }

    private void setLeaderEditable(boolean enable) {
        etPlaceLeader.setEnabled(enable);
    }

    /**
     * Opens only when no dialog is showing. The first callback removes the given row and the
     * second only dismisses the dialog.
     */
    private void showDeleteDialog(View view) {
        if (deleteDialog == null) {
            deleteDialog = new MyAlertDialog(mActivity, "确定删除此联系人吗?", null, () -> removeContactor(view), () -> dismissDeleteDialog(), Gravity.CENTER);
            deleteDialog.show();
        }
    }

    /**
     * Rows are appended in the order they are selected. That order decides which contact slot each
     * row fills on submit.
     */
    private void addContactor(String name, String phone) {
        final View contactorView = getLayoutInflater().inflate(R.layout.item_contactor_view, null);
        TextView tvContactorName = contactorView.findViewById(R.id.tv_contactor_name);
        TextView tvPhone = contactorView.findViewById(R.id.tv_phone);
        ImageView ivDelete = contactorView.findViewById(R.id.iv_delete);

        tvContactorName.setText(name);
        tvPhone.setText(phone);
        if (contactorViews == null) {
            contactorViews = new ArrayList<>();
        }
        if (!contactorViews.contains(contactorView)) {
            contactorViews.add(contactorView);
        }

        ivDelete.setOnClickListener(v -> showDeleteDialog(contactorView));

        llContactor.addView(contactorView);
        llContactor.requestLayout();
    }

    /**
     * Dismisses the dialog first so its reference is cleared. It then drops the row from both the
     * list and the container, which keeps the picker count and the submitted slots in step.
     */
    private void removeContactor(View contactorView) {
        dismissDeleteDialog();
        contactorViews.remove(contactorView);
        llContactor.removeView(contactorView);
        llContactor.requestLayout();
    }

    public static AddSiteFragment newInstance() {
        return new AddSiteFragment();
    }

    /**
     * Only a denial is reported. A grant takes no action here, because location starts through
     * activate.
     */
    private void requestLocationPermission() {
        new RxPermissions(mActivity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(granted -> {
                    if (!granted) {
                        showToast("请打开定位权限!");
                    }
                });
    }

    /**
     * Registers this fragment as the location source before enabling my-location, so AMap drives
     * activate and deactivate. The built-in zoom buttons are hidden and the my-location button is
     * shown.
     */
    private void setupMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);
        // 设置定位的类型为定位模式，可以由定位、跟随或地图根据面向方向旋转几种
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Sends a limit of five and the count already chosen. For example, with two rows shown, the
     * picker receives 5 and 2. Five matches the five contact slots that submitPlace fills. The
     * chosen contacts come back through onSelectContactors.
     */
    private void pickContacts() {
        Bundle args = new Bundle();
        ContactsDTO dto = new ContactsDTO();
        dto.setMaxCount(5);
        dto.setHasSelectCount(contactorViews == null ? 0 : contactorViews.size());
        args.putSerializable("contact_key", dto);
        ActivityUtils.startActivity(mActivity, ContactsActivity.createIntent(mActivity, args));
    }

    /**
     * Waits 500 ms so newly added rows can be laid out before the scroll. The null check covers a
     * view that was unbound during the wait.
     */
    private void scrollToBottom() {
        handler.postDelayed(() -> {
            if (scrollView != null) {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 500);
    }

    private void dismissDeleteDialog() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    @Override
    public void hideProgress() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showProgress(int resId) {
        LoadingManager.getInstance().showProgress(mActivity, resId);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Any code other than 1000 shows a toast containing the code. With 1000, a result that
        // lacks a formatted address leaves the form unchanged.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                locationDto = LocationConverter.fromGeocodeResult(regeocodeResult);
                showLocation(locationDto);
            }
        } else {
            Toast.makeText(mActivity, "error code is " + rCode,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showUserInfo(AppUserDTO user) {
        // A user without a real name is treated as absent. The phone then comes from UserManager's
        // current user.
        if (user == null || StringUtils.isEmpty(user.getTrueName())) {
            fillOwnerInfo(null, null);
        } else {
            fillOwnerInfo(user.getTrueName(), user.getMobilePhone());
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(ZJApplication.getContext(), msg);
    }

    /**
     * A known name is written and locked. Without one the leader field stays editable. The phone
     * falls back to UserManager's current user whenever no number is given, so that user must
     * already be set.
     */
    public void fillOwnerInfo(String trueName, String mobilePhone) {
        boolean editable = true;
        if (!StringUtils.isEmpty(trueName)) {
            etPlaceLeader.setText(trueName);
            editable = false;
        }
        setLeaderEditable(editable);
        if (!StringUtils.isEmpty(mobilePhone)) {
            etPlacePhone.setText(mobilePhone);
        } else {
            etPlacePhone.setText(UserManager.getInstance().getUser().getMobilePhone());
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(mActivity);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void goToMain() {
        ActivityUtils.startActivity(mActivity, MainActivity.newIntent(mActivity, null));
    }

    @Override
    public void fillDefaultOwner() {
        fillOwnerInfo(null, null);
    }

    /**
     * Stops and destroys the client and drops the listener. The next activate call then builds a
     * fresh client and asks for another single fix.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Needs geocodeSearch from initMapView. The query covers the centre with a radius of 200 in
     * AMap's coordinate system, and the answer arrives in onRegeocodeSearched.
     */
    public void searchAddress() {
        if (centerPoint != null) {
            RegeocodeQuery query = new RegeocodeQuery(centerPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * Checks fields in form order and stops at the first failure, showing its message. The order
     * is name, area, address, leader name, then phone, which must be non-empty and match
     * MOBILE_PHONE. Only on success are the coordinates, region and contacts copied in and the
     * place handed to the presenter. The early return skips the final toast.
     */
    public void submitPlace() {
        String tipText = null;
        AppPlaceDetailVO place = new AppPlaceDetailVO();

        String name = etPlaceName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            tipText = "场所名称不能为空!";
        } else {
            place.setPlaceName(name);
            String area = tvPlaceArea.getText().toString().trim();
            if (StringUtils.isEmpty(area)) {
                tipText = "请开启定位选择场所区域!";
            } else {
                place.setArea(area);
                String address = etPlaceAddress.getText().toString().trim();
                if (StringUtils.isEmpty(address)) {
                    tipText = "场所地址不能为空!";
                } else {
                    place.setAddress(address);
                    String leader = etPlaceLeader.getText().toString().trim();
                    if (StringUtils.isEmpty(leader)) {
                        tipText = "负责人姓名不能为空!";
                    } else {
                        place.setOwnerName(leader);
                        String phone = etPlacePhone.getText().toString().trim();
                        if (StringUtils.isEmpty(phone)) {
                            tipText = "负责人手机号不能为空!";
                        } else if (StringUtils.matches(RegexConstants.MOBILE_PHONE, phone)) {
                            place.setOwnerPhone(phone);

                            // In this code only showLocation writes the area, and only once a
                            // centre point and a geocode result exist. So a non-empty area is what
                            // precedes these reads. Coordinates go out as decimal strings, for
                            // example 30.25 becomes "30.25".
                            place.setGpsLat(String.valueOf(centerPoint.getLatitude()));
                            place.setGpsLong(String.valueOf(centerPoint.getLongitude()));
                            place.setProvince(locationDto.getProvice());
                            place.setCity(locationDto.getCity());
                            place.setCounty(locationDto.getDistrict());
                            // Rows map to slots by position. The first row fills contact 1 and the
                            // fifth row fills contact 5. A row past the fifth is not sent.
                            int childCount = llContactor.getChildCount();
                            for (int i = 0; i < childCount; ++i) {
                                View contactor = llContactor.getChildAt(i);
                                String contactorName;
                                String contactorPhone;
                                TextView tvContactor = contactor.findViewById(R.id.tv_contactor_name);
                                TextView tvPhone = contactor.findViewById(R.id.tv_phone);
                                if (i == 0) {
                                    contactorName = tvContactor.getText().toString().trim();
                                    contactorPhone = tvPhone.getText().toString().trim();
                                    place.setContact1Name(contactorName);
                                    place.setContact1Phone(contactorPhone);
                                } else if (i == 1) {
                                    contactorName = tvContactor.getText().toString().trim();
                                    contactorPhone = tvPhone.getText().toString().trim();
                                    place.setContact2Name(contactorName);
                                    place.setContact2Phone(contactorPhone);
                                } else if (i == 2) {
                                    contactorName = tvContactor.getText().toString().trim();
                                    contactorPhone = tvPhone.getText().toString().trim();
                                    place.setContact3Name(contactorName);
                                    place.setContact3Phone(contactorPhone);
                                } else if (i == 3) {
                                    contactorName = tvContactor.getText().toString().trim();
                                    contactorPhone = tvPhone.getText().toString().trim();
                                    place.setContact4Name(contactorName);
                                    place.setContact4Phone(contactorPhone);
                                } else if (i == 4) {
                                    contactorName = tvContactor.getText().toString().trim();
                                    contactorPhone = tvPhone.getText().toString().trim();
                                    place.setContact5Name(contactorName);
                                    place.setContact5Phone(contactorPhone);
                                }
                            }

                            if (mPresenter != null) {
                                mPresenter.savePlace(place);
                            }
                            return;
                        } else {
                            tipText = "负责人手机号格式不正确!";
                        }
                    }
                }
            }
        }

        showToast(tipText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_site;
    }

    /**
     * The map view gets onCreate before getMap is called. aMap is configured only the first time.
     * The geocoder and the camera and load listeners are registered on every call.
     */
    @Override
    protected void initMapView(Bundle savedInstanceState) {
        super.initMapView(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        mapContainer.setScrollView(scrollView);
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
        geocodeSearch = new GeocodeSearch(mActivity);
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLoadedListener(this);
    }

    @Override
    protected void initView(View view) {
        // Registering with EventBus lets onSelectContactors receive picker results. Initial data
        // loads only if a presenter is already attached.
        super.initView(view);
        EventBus.getDefault().register(this);
        requestLocationPermission();
        if (mPresenter != null) {
            mPresenter.loadInitialData();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LogUtils.logObject("onCameraChange");
    }

    /**
     * Every finished move, whether from the location fix or a user drag, replaces centerPoint and
     * starts a fresh address lookup.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LogUtils.logObject("onCameraChangeFinish");
        centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        searchAddress();
    }

    /**
     * Releases the map and the location client before the view goes away, and clears any open
     * dialog.
     */
    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }

        dismissDeleteDialog();
        super.onDestroyView();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate are ignored. A fix with error code 0 feeds the
        // location dot, records the centre and moves the camera there at zoom 16. Other codes are
        // only logged.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                LatLng currentLatlng = new LatLng(amapLocation.getLatitude(),
                        amapLocation.getLongitude());
                lastLocation = amapLocation;
                centerPoint = new LatLonPoint(currentLatlng.latitude, currentLatlng.longitude);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatlng, 16));
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LogUtils.logObject(errText);
            }
        }
    }

    /**
     * The pin is added once the map has loaded, when the projection can convert the camera target
     * to screen pixels.
     */
    @Override
    public void onMapLoaded() {
        LogUtils.logObject("onMapLoaded");
        addCenterMarker(null);
    }

    /**
     * Location stops on every pause through deactivate.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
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

    /**
     * EventBus calls this with the picker results. Each member becomes a row in the order given,
     * and the page then scrolls to show them. A null or empty list changes nothing.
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

    /**
     * Contacts permission is requested on every tap. Only a grant opens the picker, and a denial
     * is silent.
     */
    @OnClick(R.id.btn_add_contactor)
    public void onViewClicked() {
        new RxPermissions(mActivity)
                .request(Manifest.permission.READ_CONTACTS)
                .compose(RxSchedulers.applySchedulers()).subscribe((granted) -> {
            if (granted) {
                pickContacts();
            }
        });
    }
}

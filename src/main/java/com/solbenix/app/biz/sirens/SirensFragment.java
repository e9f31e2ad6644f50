/*
 * Shows one fire alarm. When the view is created, it readies the siren player and asks the
 * presenter to fetch details for the activity's FireDetailDTO. It then renders the result as text
 * plus a pinned, zoomed-in map. The siren follows the lifecycle: it pauses in onPause, restarts in
 * onResume unless the activity's sirenPaused flag is set, and stops when the view is destroyed or
 * the acknowledge button closes the screen. Every map lifecycle callback is forwarded to mapView,
 * and aMap is fetched once in initMapView.
 */
package com.solbenix.app.biz.sirens;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.zj.fws.common.service.facade.model.FireDetailDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.SirenPlayer;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class SirensFragment extends BaseFragment<SirensContract.Presenter> implements SirensContract.View {

    @BindView(R.id.btn_know)
    Button btnKnow;
    @BindView(R.id.tv_placename)
    TextView tvPlacename;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_fire_time)
    TextView tvFireTime;
    @BindView(R.id.map)
    TextureMapView mapView;

    /**
     * Null until initMap runs; showMarker relies on it, so initMapView has to run before details
     * arrive.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    private MarkerOptions markerOptions;
    private Marker marker;
    private CameraUpdate cameraUpdate;

    public static SirensFragment newInstance() {
        return new SirensFragment();
    }

    private void showMarker(String title, LatLng position) {
        // Centres on the point at zoom 18 with no tilt and a bearing of 30 degrees.
        CameraPosition cameraPosition = new CameraPosition(position, 18, 0, 30);
        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);

        markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin))
                .position(position)
                .draggable(true)
                .visible(true);

        // add marker into map
        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
    }

    /**
     * 格式化距离
     * @return
     */
    private String formatDistance(String distance) {
        // Empty or null text gives the distance string with 0. Otherwise 850 is shown unchanged,
        // while 1234 becomes 1.234 and then, with one decimal rounded up, 1.3 in the km string. A
        // non-numeric value makes parseDouble throw.
        if (StringUtils.isEmpty(distance)) {
            return getResString(R.string.string_distance, "0");
        }

        double innerDist = Double.parseDouble(distance);
        if (innerDist < 1000) {
            return getResString(R.string.string_distance, distance);
        } else {
            double dis = Double.parseDouble(distance) / 1000;
            // Formatting follows the device locale, so grouping and the decimal separator vary;
            // 1234567 becomes 1,234.6 under an English locale.
            NumberFormat format = NumberFormat.getNumberInstance();
            // 最多保留1位小数
            format.setMaximumFractionDigits(1);
            // 向上取整
            format.setRoundingMode(RoundingMode.UP);
            return getResString(R.string.string_distance_km, format.format(dis));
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

    /**
     * 确认报警
     */
    private void acknowledgeSiren() {
        // Stopping before finishing keeps the siren from sounding while the activity closes.
        stopSiren();
        ActivityUtils.finishActivity(mActivity);
    }

    /**
     * 加载警情详情
     */
    private void loadFireDetail() {
        // Sends the request only when hosted by SirensActivity with both a DTO and a presenter
        // present; otherwise the fields stay empty.
        if (mActivity != null && (mActivity instanceof SirensActivity)) {
            FireDetailDTO fireDetailDTO = ((SirensActivity) mActivity).getFireDetail();
            if (fireDetailDTO != null && mPresenter != null) {
                mPresenter.loadFireDetail(fireDetailDTO);
            }
        }
    }

    @Override
    public void showFireDetail(FireDetailDTO fire) {
        if (fire != null) {
            tvPlacename.setText(fire.getPlaceName());
            // The distance line is hidden when no distance is given, so the 0 fallback from
            // formatDistance is not seen.
            tvDistance.setVisibility(StringUtils.isEmpty(fire.getDist()) ? View.GONE : View.VISIBLE);
            tvDistance.setText(formatDistance(fire.getDist()));
            tvAddress.setText(fire.getPlaceAddress());
            tvFireTime.setText(getResString(R.string.string_sirens_time, fire.getFireTime()));
            // 地图
            if (!StringUtils.isEmpty(fire.getGpsLat()) && !StringUtils.isEmpty(fire.getGpsLong())) {
                LatLng latLng = new LatLng(Double.parseDouble(fire.getGpsLat()), Double.parseDouble(fire.getGpsLong()));
                showMarker(null, latLng);
            }
        }
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(ZJApplication.getContext(), error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sirens;
    }

    @Override
    protected void initMapView(Bundle savedInstanceState) {
        super.initMapView(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Initialises the shared SirenPlayer; the same instance is later played, paused and
        // stopped by the methods below.
        SirenPlayer.getInstance(mActivity).init();
        loadFireDetail();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map only if it was bound, then stops the siren so it does not outlive the
        // view.
        if (mapView != null) {
            mapView.onDestroy();
        }
        stopSiren();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Leaving the screen always pauses the siren, whatever sirenPaused holds.
        pauseSiren();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Restarts the siren after any pause unless the user paused it from the toolbar; the cast
        // requires the host to be SirensActivity.
        if (mActivity != null && !((SirensActivity) mActivity).sirenPaused) {
            startSiren();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public void startSiren() {
        // Both onResume and the toolbar toggle start the siren through this call with the argument
        // 1.
        SirenPlayer.getInstance(mActivity).play(1);
    }

    public void pauseSiren() {
        SirenPlayer.getInstance(mActivity).pause();
    }

    public void stopSiren() {
        SirenPlayer.getInstance(mActivity).stop();
    }

    @OnClick({R.id.btn_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_know:
                acknowledgeSiren();
                break;
        }
    }
}

/*
 * Shows a map at the device's current position and lists the driving-school sites near that point,
 * or near wherever the user pans the map. initMap asks for a single high-accuracy location fix.
 * onLocationChanged then zooms the map and requests nearby places, and onCameraChangeFinish
 * requests them again for each new camera centre unless the fix itself moved the camera. onSuccess
 * replaces the markers and the site data. A bottom panel shows either the selected site
 * (collapsed) or all sites (expanded); the image toggles it, and marker clicks change the selected
 * site.
 */
package com.altenix.xueche.ui.index;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.altenix.xueche.R;
import com.altenix.xueche.adapter.SiteAdapter;
import com.altenix.xueche.bean.SiteInfo;
import com.altenix.xueche.http.Yuyue;
import com.altenix.xueche.ui.BaseToolbarAty;
import com.altenix.xueche.utils.AppJsonUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description：周边场地
 */
public class NearSiteAty extends BaseToolbarAty implements LocationSource,
        AMap.OnCameraChangeListener, AMapLocationListener {
    @Bind(R.id.mapview)
    MapView mapView;
    /**
     * Map controller taken from mapView in initMap; every marker, camera and location call goes
     * through it.
     */
    private AMap aMap;
    @Bind(R.id.imgv_all_site)
    ImageView imgvAllSite;
    private Yuyue yuyue;
    private SiteAdapter adapter;
    /**
     * Full site list from the latest nearPlaces response. It is assigned only in onSuccess.
     */
    private List<SiteInfo> datas;
    /**
     * Site shown in the collapsed panel: the first result, or the last clicked marker's site.
     */
    private SiteInfo siteInfo;
    /**
     * Backing list of the adapter, holding either the one selected site or a copy of all of datas.
     */
    private List<SiteInfo> list;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.linerlay_site)
    LinearLayout linerlaySite;
    private AMapLocationClient mlocationClient;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption;
    /**
     * Last clicked marker, kept so its info window can be hidden when another marker is clicked.
     */
    private Marker marker;
    /**
     * Set by a successful location fix so that the camera move the fix causes does not trigger a
     * second nearby-places request.
     */
    private boolean isFiresChange;
    /**
     * True while the panel is expanded and lists every site.
     */
    private boolean isunfold;
    @Bind(R.id.tv_site_num)
    TextView tvSiteNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState);
    }

    private void initMap(Bundle savedInstanceState) {
        // The map view must receive onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setTrafficEnabled(false);// 关闭实时路况图层，aMap是地图控制器对象。
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Makes this activity the map's location source; the map then hands over its listener
        // through activate.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        // Turning on my-location makes the map call activate, which stores mListener before any
        // fix arrives.
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setGpsFirst(true);
        mLocationOption.setNeedAddress(false);
        mLocationOption.setInterval(2000);
        // Only one fix is requested, so each startLocation call leads to a single
        // onLocationChanged.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        aMap.setOnCameraChangeListener(this);
        // A marker click makes its site the selected one: that site becomes the single collapsed
        // entry and the first item of the expanded list.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker1) {
                // Closes the previous marker's info window so that only one is open at a time.
                if (marker != null) {
                    marker.hideInfoWindow();
                }
                marker = marker1;
                marker.showInfoWindow();
                // The object was attached in onSuccess, so it is the SiteInfo for this marker.
                siteInfo = (SiteInfo) marker.getObject();
                list.clear();
                list.add(siteInfo);
                // Removing and then inserting at the front keeps each site once. For example,
                // clicking C in [A, B, C] gives [C, A, B].
                datas.remove(siteInfo);
                datas.add(0, siteInfo);
                adapter.notifyDataSetChanged();
                // Returning true consumes the click, so the map's default marker handling does not
                // also run.
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_site_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("选择场地");
        yuyue = new Yuyue();
        list = new ArrayList<>();
        // The adapter wraps list directly, so list is always changed in place and then
        // notifyDataSetChanged is called.
        adapter = new SiteAdapter(this, list, R.layout.sign_site_item);
        listview.setAdapter(adapter);
        // Setting a listener, even a null one, makes the panel clickable, so touches on it are
        // consumed instead of passing through.
        linerlaySite.setOnClickListener(null);
        // The panel stays hidden until the first nearby-places result arrives.
        linerlaySite.setVisibility(View.GONE);
    }

    @Override
    public void requestData() {
        // Only the loading view is shown here; the places request starts once a location fix
        // arrives.
        showLoadingContent();
    }

    @OnClick({R.id.imgv_all_site})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_all_site:
                // Collapsing slides the panel down by 85% of its own height, then shrinks it and
                // shows only the selected site.
                if (isunfold) {
                    TranslateAnimation mHiddenAction = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.85f);
                    mHiddenAction.setDuration(300);
                    linerlaySite.startAnimation(mHiddenAction);
                    mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
                        public void onAnimationStart(Animation animation) {
                        }

                        public void onAnimationEnd(Animation animation) {
                            // The resize waits for the animation to end, so the slide plays at
                            // full height before the panel shrinks.
                            linerlaySite.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            linerlaySite.setLayoutParams(linerlaySite.getLayoutParams());
                            isunfold = false;
                            list.clear();
                            if (siteInfo != null) list.add(siteInfo);
                            adapter.notifyDataSetChanged();
                        }

                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else {
                    // Expanding first grows the panel and fills it with all sites, then slides it
                    // up from 85% of its height below.
                    linerlaySite.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
                    linerlaySite.setLayoutParams(linerlaySite.getLayoutParams());
                    isunfold = true;
                    list.clear();
                    list.addAll(datas);
                    adapter.notifyDataSetChanged();
                    TranslateAnimation mHiddenAction = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.85f,
                            Animation.RELATIVE_TO_SELF, 0.0f);
                    mHiddenAction.setDuration(300);
                    linerlaySite.startAnimation(mHiddenAction);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The map view and the location client are released before the base class tears down.
        mapView.onDestroy();
        mlocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 marks a successful fix; any other code shows a failure toast and
            // clears both loading indicators.
            if (amapLocation.getErrorCode() == 0) {
                // The flag is set before moveCamera so that the onCameraChangeFinish caused by
                // this zoom skips its request.
                isFiresChange = true;
                //定位成功回调信息，设置相关消息
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(16));
                // Coordinates go as strings, longitude first. The request code 0 sends the
                // response to the branch in onSuccess.
                yuyue.nearPlaces("" + amapLocation.getLongitude(), "" + amapLocation.getLatitude(), this, 0);
            } else {
                showToast("定位失败，无法获取周边场地");
                dismissLoadingContent();
                dismissLoadingDialog();
                //定位失败
                Logger.i("location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Request code 0 is the nearPlaces response, whether it came from a location fix or a
        // camera move.
        if (what == 0) {
            // Clearing the map removes the previous result's markers before new ones are added.
            aMap.clear();
            linerlaySite.setVisibility(View.VISIBLE);
            datas = AppJsonUtil.getArrayList(result, SiteInfo.class);
            // The collapsed panel starts with the first site of the result, if there is one.
            siteInfo = datas.isEmpty() ? null : datas.get(0);
            list.clear();
            if (siteInfo != null) list.add(siteInfo);
            adapter.notifyDataSetChanged();
            tvSiteNum.setText("附近有" + datas.size() + "块场地");
            // Each marker shows its 1-based position in datas, so the third site gets the label
            // "3".
            for (int i = 0; i < datas.size(); i++) {
                SiteInfo data = datas.get(i);
                View view = getLayoutInflater().inflate(R.layout.marker_layout, null);
                TextView tv_marker = (TextView) view.findViewById(R.id.tv_marker);
                tv_marker.setText("" + (i + 1));
                MarkerOptions markerOption = new MarkerOptions();
                // Anchoring at the bottom centre puts the tip of the icon on the site's
                // coordinate.
                markerOption.anchor(0.5f, 1.0f);
                markerOption.draggable(false);//设置Marker不可拖动
                markerOption.visible(true);
                Bitmap bitmap = convertViewToBitmap(view);
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                markerOption.title(data.getBh() + "(" + data.getJ_shortname() + ")");
                // A site with an empty c_x gets no marker but is still counted and listed.
                if (!TextUtils.isEmpty(data.getC_x())) {
                    // c_y is used as latitude and c_x as longitude.
                    LatLng latLng = new LatLng(Double.parseDouble(data.getC_y()), Double.parseDouble(data.getC_x()));
                    markerOption.position(latLng);
                    // Attaching the SiteInfo lets the marker click handler get it back.
                    aMap.addMarker(markerOption).setObject(data);
                }
            }
        }
        super.onSuccess(result, call, response, what);
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Only camera moves that were not caused by a location fix send a request for the new
        // centre. The flag is then reset on every call, so it skips just one camera change.
        if (!isFiresChange) {
            showLoadingDialog("");
            yuyue.nearPlaces("" + cameraPosition.target.longitude
                    , "" + cameraPosition.target.latitude, this, 0);
        }
        isFiresChange = false;
    }

    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its natural size. Layout then sizes it to
        // that measurement, so the drawing cache can be rendered without attaching the view to a
        // window.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }
}

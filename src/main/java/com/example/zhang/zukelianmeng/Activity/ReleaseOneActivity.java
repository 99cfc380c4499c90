/*
 * Collects the first step of a listing: a district and street chosen from a two-level picker
 * filled by AddressPresenter, a typed house number, and a map position found by AMap POI search.
 * Picking an address and editing the number both start an asynchronous POI search in the saved
 * city, and onPoiSearched moves the camera and replaces the marker with the result. The submit
 * button reads the marker's coordinates and passes them, with area, street, code, address and
 * number, to ReleasePresenter.releaseOne. Its setSubmit callback opens ReleaseTwoActivity and
 * setMag shows a toast.
 */
package com.example.zhang.zukelianmeng.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.zhang.zukelianmeng.Base.Base_Activity;
import com.example.zhang.zukelianmeng.Bean.AddressBean;
import com.example.zhang.zukelianmeng.Bean.ReleaseListGsonBean;
import com.example.zhang.zukelianmeng.Interface.AddressConteract;
import com.example.zhang.zukelianmeng.Interface.ReleaseContract;
import com.example.zhang.zukelianmeng.Presenter.AddressPresenter;
import com.example.zhang.zukelianmeng.Presenter.ReleasePresenter;
import com.example.zhang.zukelianmeng.R;
import com.example.zhang.zukelianmeng.Util.JurisdictionUtil;
import com.example.zhang.zukelianmeng.Util.SharedPrefsUtil;
import com.example.zhang.zukelianmeng.Util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReleaseOneActivity extends Base_Activity implements View.OnClickListener, PoiSearch.OnPoiSearchListener, TextWatcher, ReleaseContract.View, AddressConteract.View {
    private Button button;
    private TextView tvAddress;
    private MapView mapView;
    private EditText editNum;
    private AMap map;
    /**
     * Marker from the most recent successful POI search, or null before any; its position is what
     * gets submitted.
     */
    private Marker marker;
    private ReleasePresenter releasePresenter;
    private AddressPresenter addressPresenter;
    /**
     * Code of the picked second-level address; null until the picker is used.
     */
    private String code;
    /**
     * Built only when setAddressData arrives; null means the address data is still loading.
     */
    private OptionsPickerView pvOptions;

    /**
     * Refreshed from the marker only at submit time, so with no marker they keep 0.0 or whatever
     * the previous submit read.
     */
    private double longitude;
    private double latitude;

    @Override
    public int setview() {
        return R.layout.release_one_activity;
    }

    @Override
    public void init() {
        tvTitle.setText("发布房源(第1/8步)");
        button = findViewById(R.id.Btn_releaseOne);
        mapView = findViewById(R.id.Map_releaseOne);
        // The MapView needs its onCreate before use. The overrides below forward the other lifecycle
        // calls.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        tvAddress = findViewById(R.id.Edit_address_releaseOne);
        editNum = findViewById(R.id.Edit_num_releaseOne);
        view = findViewById(R.id.View_releaseOne);
    }

    private View view;

    @Override
    public void setbase() {
        setPresenter();
        JurisdictionUtil jurisdictionUtil = new JurisdictionUtil(this);
        jurisdictionUtil.setOnhiPermission(new JurisdictionUtil.onhiPermission() {
            @Override
            public void permissionCallback(boolean granted) {
                if (granted) {
                    // The map shows the location only once location permission is granted.
                    map();
                }
            }
        });
        jurisdictionUtil.LocationJurisdiction();
        // Falls back to the given default city when no "City" value is saved; the same value
        // scopes the address list request and every POI search.
        city = SharedPrefsUtil.getValue(context, "City", "青岛");
        // The reply comes back through setAddressData, which builds the picker.
        addressPresenter.addressData(city);

    }

    /**
     * Called from the permission callback once location is granted; markers from POI searches are
     * added whether or not this has run.
     */
    public void map() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(1); //定位一次，且将视角移动到地图中心点。
        myLocationStyle.showMyLocation(true);

        map.setMyLocationEnabled(true);
        map.setMyLocationStyle(myLocationStyle);

        map.moveCamera(CameraUpdateFactory.zoomTo(15)); /** 设置缩放级别*/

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
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClickListener() {
        button.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        editNum.addTextChangedListener(this);
    }

    @Override
    public Base_Activity getactiviy() {
        return ReleaseOneActivity.this;
    }

    @Override
    public boolean getStatusBar() {
        return true;
    }

    @Override
    public boolean getStatusBarLightMode() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Edit_address_releaseOne:
                // Until setAddressData has built the picker, a tap only tells the user that data
                // is still loading.
                if (pvOptions != null) {
                    pvOptions.show();
                } else {
                    ToastUtils.toastShow(context, "数据获取中,请稍后", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.Btn_releaseOne:
                String address = tvAddress.getText().toString();
                String num = editNum.getText().toString();
                // With no marker the coordinates are not refreshed, so the previous values are
                // submitted.
                if (marker != null) {
                    LatLng position = marker.getPosition();
                    longitude = position.longitude;
                    latitude = position.latitude;
                }
                // area and street start as empty strings and code as null, so submitting before
                // picking an address passes those values to the presenter.
                releasePresenter.releaseOne(area, street, code, address, num, longitude, latitude);
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Any result code other than 1000 is dropped, leaving the current marker in place.
        if (resultCode != 1000) {
            return;
        }
        List<PoiItem> pois = poiResult.getPois();
        // The old marker is removed before drawing, so a successful search with no POIs leaves the
        // map without a marker and marker null.
        if (marker != null) {
            marker.remove();
            marker = null;
        }
        // Each POI moves the camera to zoom 15, tilt 0 and bearing 360, and replaces the marker
        // reference; cityMap asks for one result per page, so normally one marker is drawn.
        for (int j = 0; j < pois.size(); j++) {
            LatLonPoint latLonPoint = pois.get(j).getLatLonPoint();
            LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 360)));
            marker = map.addMarker(new MarkerOptions().position(latLng));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit to the number field, including each keystroke, starts a new search using the
        // number text alone as the keyword.
        cityMap(s.toString());
    }

    public void cityMap(String address) {
        // An empty type string means no category filter. city limits the search to the saved
        // city.
        PoiSearch.Query query = new PoiSearch.Query(address, "", city);
        // Only the first match is requested; onPoiSearched moves the map to it.
        query.setPageSize(1);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void setPresenter() {
        releasePresenter = new ReleasePresenter(this, context);
        // reset runs on the new presenter while this first step sets up, before any releaseOne
        // call from this screen.
        releasePresenter.reset();
        addressPresenter = new AddressPresenter(this);
    }

    @Override
    public void setMag(String mag) {
        ToastUtils.toastShow(ReleaseOneActivity.this, mag, Toast.LENGTH_SHORT);
    }

    @Override
    public void setSubmit() {
        startActivity(new Intent(ReleaseOneActivity.this, ReleaseTwoActivity.class));

    }

    private String area = "";
    private String street = "";
    private String city;

    @Override
    public void setAgencyFeeList(List<ReleaseListGsonBean.DataBean> dataBean) {

    }

    @Override
    public void setAddressData(final List<AddressBean> oneList, final List<List<AddressBean>> twoList) {
        // The picker takes plain strings, so the beans' names are copied into one list for the
        // first level and a nested list for the second with the same indices; for example,
        // two.get(2).get(0) is the name of twoList.get(2).get(0).
        final ArrayList<String> one = new ArrayList<>();
        for (int i = 0; i < oneList.size(); i++) {
            AddressBean addressBean = oneList.get(i);
            one.add(addressBean.getCity());
        }

        final ArrayList<List<String>> two = new ArrayList<List<String>>();
        for (int i = 0; i < twoList.size(); i++) {
            List<AddressBean> addressBeen = twoList.get(i);
            ArrayList<String> strings = new ArrayList<>();
            for (int j = 0; j < addressBeen.size(); j++) {
                AddressBean addressBean = addressBeen.get(j);
                strings.add(addressBean.getCity());
            }
            two.add(strings);
        }
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The selected indices map straight back into the original bean lists, which share
                // the string lists' indices, to get the names and the street's code.
                area = oneList.get(options1).getCity();

                AddressBean streetBean = twoList.get(options1).get(option2);
                street = streetBean.getCity();
                code = streetBean.getCode();


                // The shown address is the plain concatenation of area and street, and the same
                // text is searched so the marker moves to the picked street.
                tvAddress.setText(area + street);

                cityMap(area + street);
            }
        }).build();

        // With an empty first level the picker is still built, so a tap shows it instead of the
        // loading toast, but no options are set on it.
        if (oneList.size() != 0) {
            pvOptions.setPicker(one, two);
        }
    }


}

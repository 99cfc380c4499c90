/*
 * Lists moving services for a place taken from the device location or from a chosen area. setbase
 * wires the adapter and asks HomePresenter for the location. Its setLocation callback picks the
 * header text and asks MovePresenter for data, which arrives in setData and replaces the list. The
 * address view, HomePresenter, city and area are static so the nested ShoppingReceiver, which
 * holds no activity reference, can update the header and re-run the location lookup when it
 * receives an area.
 */
package com.example.zhang.zukelianmeng.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhang.zukelianmeng.Adapter.ShoppingDetailsAdapter;
import com.example.zhang.zukelianmeng.Base.Base_Activity;
import com.example.zhang.zukelianmeng.Bean.HomeGsonBean;
import com.example.zhang.zukelianmeng.Bean.MoveGsonBean;
import com.example.zhang.zukelianmeng.Interface.HomeContract;
import com.example.zhang.zukelianmeng.Interface.MoveConteract;
import com.example.zhang.zukelianmeng.Presenter.HomePresenter;
import com.example.zhang.zukelianmeng.Presenter.MovePresenter;
import com.example.zhang.zukelianmeng.R;
import com.example.zhang.zukelianmeng.Util.SharedPrefsUtil;

import java.util.List;

public class ShoppingListActivity extends Base_Activity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, MoveConteract.View, HomeContract.View {
    private RecyclerView recyclerView;
    private ShoppingDetailsAdapter shoppingDetailsAdapter;
    private MovePresenter movePresenter;
    /**
     * Static so ShoppingReceiver can reach it; null until setbase runs, which the receiver checks
     * before using it.
     */
    private static TextView tvAddaress;
    private Button button;
    private static HomePresenter homePresenter;
    /**
     * Last address reported to setLocation, used by the receiver as the prefix of the header text.
     */
    private static String city;

    @Override
    public int setview() {
        return R.layout.shopping_list_activity;
    }

    @Override
    public void init() {
        tvTitle.setText("搬家服务");
        recyclerView = findViewById(R.id.Rv_shoppingDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(ShoppingListActivity.this));
        button = findViewById(R.id.Btn_shoppingDetails);
    }


    @Override
    public void setbase() {
        shoppingDetailsAdapter = new ShoppingDetailsAdapter(R.layout.item_shopping_details);
        LinearLayout llCalculatir = findViewById(R.id.Ll_calculatir_hade_shopping);
        llCalculatir.setOnClickListener(this);
        tvAddaress = findViewById(R.id.Tv_address_hade_shopping);
        tvAddaress.setOnClickListener(this);
        // Shown by the adapter while its data list is empty, for instance before the first setData
        // reply.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_order, recyclerView, false);
        shoppingDetailsAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(shoppingDetailsAdapter);
        // The presenters must exist before location() runs, because its callback setLocation calls
        // movePresenter.
        setPresenter();
        homePresenter.location();
    }

    @Override
    public void onClickListener() {
        shoppingDetailsAdapter.setOnItemClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public Base_Activity getactiviy() {
        return null;
    }

    @Override
    public boolean getStatusBar() {
        return true;
    }

    @Override
    public boolean getStatusBarLightMode() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context, ShoppingDetailedActivity.class);
        // Only the item's id travels to the detail screen, under the key "data".
        intent.putExtra("data", shoppingDetailsAdapter.getData().get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Ll_calculatir_hade_shopping:
            case R.id.Btn_shoppingDetails:
                startActivity(new Intent(ShoppingListActivity.this, CalculatorActivity.class));
                break;
            case R.id.Tv_address_hade_shopping:
                Intent intent = new Intent(context, ScreenAddressCityActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setLocation(String address, String addtext) {
        String savedCity = SharedPrefsUtil.getValue(context, "City", "青岛");
        city = address;
        // Empty area means nothing was picked since the last pause, so the header follows the
        // location. If the located address contains the saved city name as a substring, address
        // plus addtext is shown and addtext is loaded; otherwise the saved city is shown and
        // loaded.
        if (area.equals("")) {
            if (address.indexOf(savedCity) != -1) {
                tvAddaress.setText(address + addtext);
                movePresenter.initData(addtext);
            } else {
                tvAddaress.setText(savedCity);
                movePresenter.initData(savedCity);
            }
        } else {
            // A picked area takes precedence, and the receiver has already set the header text.
            movePresenter.initData(area);
        }
    }

    @Override
    public void setMag(String mag) {

    }

    @Override
    public void setPresenter() {
        movePresenter = new MovePresenter(this, context);
        homePresenter = new HomePresenter(this, context);
    }

    @Override
    public void setData(List<MoveGsonBean.DataBean> dataBeanList) {
        shoppingDetailsAdapter.setNewData(dataBeanList);
    }

    @Override
    public void sethouseData(List<HomeGsonBean.DataBean> dataBean, String apname) {

    }

    /**
     * Set by ShoppingReceiver and read by setLocation; empty means no area was picked.
     */
    private static String area = "";

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing on every pause means an area only counts if it arrives after the activity was
        // last paused.
        area = "";
    }

    public static class ShoppingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
           // Stores the broadcast's area. Only when the header view exists does it show city plus
           // area and re-run location(), whose setLocation then loads data for that area.
           area= intent.getStringExtra("area");
           if (tvAddaress!=null) {
               tvAddaress.setText(city + area);
               homePresenter.location();
           }
        }
    }
}

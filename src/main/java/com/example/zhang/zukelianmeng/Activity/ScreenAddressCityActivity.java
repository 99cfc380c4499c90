/*
 * Lists the districts of the city saved under the "City" preference, fetched through
 * AddressPresenter. The presenter's reply fills areas and the adapter, and a tap either broadcasts
 * the chosen name or just closes the screen, depending on the "type" extra.
 */
package com.example.zhang.zukelianmeng.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.zhang.zukelianmeng.Base.Base_Activity;
import com.example.zhang.zukelianmeng.Bean.AddressBean;
import com.example.zhang.zukelianmeng.Interface.AddressConteract;
import com.example.zhang.zukelianmeng.Presenter.AddressPresenter;
import com.example.zhang.zukelianmeng.R;
import com.example.zhang.zukelianmeng.Util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/** The saved city's districts; with "type" 2 the one picked goes to ShoppingReceiver as "area". */
public class ScreenAddressCityActivity extends Base_Activity implements AdapterView.OnItemClickListener, AddressConteract.View {
    private ListView listView;
    /**
     * Row texts in adapter order, so a tap's position indexes them directly; entries are appended
     * and never cleared.
     */
    private final List<String> areas = new ArrayList<>();

    @Override
    public int setview() {
        return R.layout.list_activity;
    }

    @Override
    public void init() {
        tvTitle.setText("选择区域");
        listView = findViewById(R.id.Lv_list);
    }

    @Override
    public void setbase() {
        // The saved city is only read here, falling back to 青岛 when no value has been stored.
        new AddressPresenter(this).addressData(SharedPrefsUtil.getValue(context, "City", "青岛"));
    }

    @Override
    public void onClickListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void setAddressData(List<AddressBean> oneList, List<List<AddressBean>> twoList) {
        // Each top-level entry contributes its city field as one row.
        for (AddressBean addressBean : oneList) {
            areas.add(addressBean.getCity());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, areas));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (getIntent().getIntExtra("type", 0) == 2) {
            // The explicit component intent reaches only the receiver class it names, carrying the
            // row text under "area".
            sendBroadcast(new Intent(this, ShoppingListActivity.ShoppingReceiver.class).putExtra("area", areas.get(position)));
        }
        // Finishes on every tap, whether or not anything was broadcast.
        finish();
    }
}

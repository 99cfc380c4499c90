/*
 * Shows a launcher list of four entries and opens the matching screen when one is tapped.
 * Base_Activity's onCreate calls init, which fills the list, before onClickListener, which
 * attaches this activity as the item listener.
 */
package com.example.zhang.zukelianmeng.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.zhang.zukelianmeng.Base.Base_Activity;
import com.example.zhang.zukelianmeng.R;

public class MainActivity extends Base_Activity implements AdapterView.OnItemClickListener {
    private static final String[] NAMES = {"发布房源", "房源实景", "搬家服务", "个人资料"};
    /**
     * Parallel to NAMES: the row at position i opens SCREENS[i], so both arrays must keep the same
     * length and order.
     */
    private static final Class<?>[] SCREENS = {ReleaseOneActivity.class, ReleaseForuActivity.class,
            ShoppingListActivity.class, PresonalDetaActivity.class};
    private ListView listView;

    @Override
    public int setview() {
        return R.layout.list_activity;
    }

    @Override
    public void init() {
        tvTitle.setText(R.string.app_name);
        listView = findViewById(R.id.Lv_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, NAMES));
    }

    @Override
    public void onClickListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position is the tapped row's index in NAMES, used directly as the SCREENS index.
        startActivity(new Intent(this, SCREENS[position]));
    }
}

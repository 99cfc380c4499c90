package com.example.zhang.zukelianmeng.Activity;

import com.example.zhang.zukelianmeng.Base.Base_Activity;
import com.example.zhang.zukelianmeng.R;

/** The service whose id is the extra "data"; the code that fills it is not in this project. */
public class ShoppingDetailedActivity extends Base_Activity {
    @Override
    public int setview() {
        return R.layout.blank_activity;
    }

    @Override
    public void init() {
        // init sets only the title and reads nothing from the intent.
        tvTitle.setText("服务详情");
    }
}

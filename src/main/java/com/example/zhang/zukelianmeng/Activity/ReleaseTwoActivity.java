package com.example.zhang.zukelianmeng.Activity;

import com.example.zhang.zukelianmeng.Base.Base_Activity;
import com.example.zhang.zukelianmeng.R;

/** Second listing step; the code that fills it is not in this project. */
public class ReleaseTwoActivity extends Base_Activity {
    @Override
    public int setview() {
        return R.layout.blank_activity;
    }

    @Override
    public void init() {
        // Step 2 of 8. Step one opens this once its place is kept.
        tvTitle.setText("发布房源(第2/8步)");
    }
}

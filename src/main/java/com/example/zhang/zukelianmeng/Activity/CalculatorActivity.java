package com.example.zhang.zukelianmeng.Activity;

import com.example.zhang.zukelianmeng.Base.Base_Activity;
import com.example.zhang.zukelianmeng.R;

/** The moving-cost calculator; the code that fills it is not in this project. */
public class CalculatorActivity extends Base_Activity {
    @Override
    public int setview() {
        return R.layout.blank_activity;
    }

    @Override
    public void init() {
        // Base_Activity calls init after the layout is inflated, so the title view already exists
        // here.
        tvTitle.setText("搬家计算器");
    }
}

/*
 * Common shell for screens: it sets the shared base layout, inflates each subclass's own layout
 * into the Fl_base frame, exposes the title views and a context, and styles the status bar.
 * Subclasses then get three hooks in a fixed order: init to find views, setbase to load data, and
 * onClickListener to attach listeners, so the listeners can rely on views found in init.
 */
package com.example.zhang.zukelianmeng.Base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zhang.zukelianmeng.R;

public abstract class Base_Activity extends Activity {
    protected TextView tvTitle;
    protected TextView tvLowerTitle;
    protected Context context;
    protected Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        // setview is called here, before tvTitle is assigned, so it must only return a layout id.
        getLayoutInflater().inflate(setview(), (ViewGroup) findViewById(R.id.Fl_base));
        tvTitle = findViewById(R.id.Tv_title_base);
        tvLowerTitle = findViewById(R.id.Tv_lowerTitle_base);
        context = this;
        this.savedInstanceState = savedInstanceState;
        if (getStatusBar()) {
            // In light mode the bar is white, and the light flag switches the status icons to dark
            // so they stay visible.
            getWindow().setStatusBarColor(getStatusBarLightMode() ? Color.WHITE : Color.DKGRAY);
            if (getStatusBarLightMode()) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        init();
        setbase();
        onClickListener();
    }

    public abstract int setview();

    public abstract void init();

    public void setbase() {
    }

    public void onClickListener() {
    }

    public Base_Activity getactiviy() {
        return this;
    }

    public boolean getStatusBar() {
        return true;
    }

    public boolean getStatusBarLightMode() {
        return true;
    }
}

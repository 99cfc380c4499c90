/*
 * Callbacks a home screen implements; HomePresenter reports city and district through setLocation,
 * and the other methods carry house lists and messages.
 */
package com.example.zhang.zukelianmeng.Interface;

import com.example.zhang.zukelianmeng.Bean.HomeGsonBean;

import java.util.List;

public interface HomeContract {
    interface View {
        void setLocation(String address, String addtext);

        void sethouseData(List<HomeGsonBean.DataBean> dataBean, String apname);

        void setMag(String mag);

        void setPresenter();
    }
}

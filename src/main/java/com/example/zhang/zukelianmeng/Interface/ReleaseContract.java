/*
 * Callbacks a listing step implements; ReleasePresenter reports validation prompts through setMag
 * and a passed step through setSubmit.
 */
package com.example.zhang.zukelianmeng.Interface;

import com.example.zhang.zukelianmeng.Bean.ReleaseListGsonBean;

import java.util.List;

public interface ReleaseContract {
    interface View {
        void setPresenter();

        void setMag(String mag);

        void setSubmit();

        void setAgencyFeeList(List<ReleaseListGsonBean.DataBean> dataBean);
    }
}

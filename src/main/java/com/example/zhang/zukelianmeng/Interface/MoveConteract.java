/*
 * Callbacks for the moving-service list; MovePresenter passes the parsed records to setData.
 */
package com.example.zhang.zukelianmeng.Interface;

import com.example.zhang.zukelianmeng.Bean.MoveGsonBean;

import java.util.List;

public interface MoveConteract {
    interface View {
        void setData(List<MoveGsonBean.DataBean> dataBeanList);

        void setMag(String mag);

        void setPresenter();
    }
}

/*
 * Posts an area name and passes the service records in the reply to the view.
 */
package com.example.zhang.zukelianmeng.Presenter;

import android.content.Context;

import com.example.zhang.zukelianmeng.Bean.MoveGsonBean;
import com.example.zhang.zukelianmeng.Interface.MoveConteract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MovePresenter {
    private String mURL = "https://www.api-host.example/index.php?m=api&c=Move&a=move_list";
    private MoveConteract.View view;

    public MovePresenter(MoveConteract.View view, Context context) {
        this.view = view;
    }

    public void initData(String area) {
        OkGo.<String>post(mURL)
                .params("area", area)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parses the whole body as MoveGsonBean, and getData is null when the
                        // reply has no data array; only onSuccess is handled, so a failed request
                        // reaches the view with nothing.
                        view.setData(new Gson().fromJson(response.body(), MoveGsonBean.class).getData());
                    }
                });
    }
}

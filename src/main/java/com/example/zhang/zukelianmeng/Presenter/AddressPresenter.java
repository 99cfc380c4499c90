/*
 * Fetches a city's areas with a POST and hands the parsed list to the view. The reply's "data"
 * array becomes AddressBean objects, and a second list, built alongside it, holds each entry's
 * child list at the same index.
 */
package com.example.zhang.zukelianmeng.Presenter;

import com.example.zhang.zukelianmeng.Bean.AddressBean;
import com.example.zhang.zukelianmeng.Interface.AddressConteract;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressPresenter {
    private String mURL = "https://www.api-host.example/index.php?m=api&c=Address&a=area";
    private AddressConteract.View view;

    public AddressPresenter(AddressConteract.View view) {
        this.view = view;
    }

    public void addressData(String city) {
        // Only onSuccess is overridden, so a failed request produces no call on the view.
        OkGo.<String>post(mURL)
                .params("city", city)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Arrays.asList wraps the parsed array as a fixed-size list.
                        List<AddressBean> oneList = Arrays.asList(new Gson().fromJson(
                                JsonParser.parseString(response.body()).getAsJsonObject().get("data"), AddressBean[].class));
                        List<List<AddressBean>> twoList = new ArrayList<>();
                        for (AddressBean addressBean : oneList) {
                            // Keeps index alignment with oneList: twoList.get(i) holds the
                            // children of oneList.get(i), and is null where an entry has none.
                            twoList.add(addressBean.getList());
                        }
                        view.setAddressData(oneList, twoList);
                    }
                });
    }
}

/*
 * Gson target for one area entry: its name in city, its code, and its nested child areas in list,
 * which Gson leaves null when the reply omits them.
 */
package com.example.zhang.zukelianmeng.Bean;

import java.util.List;

public class AddressBean {
    private String city;
    private String code;
    private List<AddressBean> list;

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public List<AddressBean> getList() {
        return list;
    }
}

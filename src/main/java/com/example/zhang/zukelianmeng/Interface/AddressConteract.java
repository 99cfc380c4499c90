/*
 * Callback for area lists: the top-level areas plus, at the same indexes, each one's child list.
 */
package com.example.zhang.zukelianmeng.Interface;

import com.example.zhang.zukelianmeng.Bean.AddressBean;

import java.util.List;

public interface AddressConteract {
    interface View {
        void setAddressData(List<AddressBean> oneList, List<List<AddressBean>> twoList);
    }
}

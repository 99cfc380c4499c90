/*
 * Binds each moving-service record to a RecyclerView row through BaseQuickAdapter, writing only
 * the record's name into Tv_name_shopping of the row layout passed to the constructor.
 */
package com.example.zhang.zukelianmeng.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhang.zukelianmeng.Bean.MoveGsonBean;
import com.example.zhang.zukelianmeng.R;

public class ShoppingDetailsAdapter extends BaseQuickAdapter<MoveGsonBean.DataBean, BaseViewHolder> {
    public ShoppingDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoveGsonBean.DataBean item) {
        helper.setText(R.id.Tv_name_shopping, item.getName());
    }
}

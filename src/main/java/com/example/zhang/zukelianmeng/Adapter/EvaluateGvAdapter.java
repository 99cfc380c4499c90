/*
 * Backs a photo grid of chosen files followed by one add cell. addall inserts new files just
 * before that cell, up to the limit set by setMax, and removeItme drops one. getView draws the add
 * drawable for the null entry and each file's decoded bitmap otherwise. getdatalist exposes the
 * live list, add cell included.
 */
package com.example.zhang.zukelianmeng.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.zhang.zukelianmeng.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Photo grid whose list always ends with the add cell, a null entry. */
public class EvaluateGvAdapter extends BaseAdapter {
    private Context context;
    private List<File> list = new ArrayList<>();
    /**
     * Photo cap; it starts at 0, so addall adds nothing until setMax has been called.
     */
    private int max;

    public EvaluateGvAdapter(Context context) {
        this.context = context;
        list.add(null);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public List<File> getdatalist() {
        return list;
    }

    public void addall(List<File> files) {
        for (File file : files) {
            // Worked example with max 3: [null] becomes [a,null], then [a,b,null], then
            // [a,b,c,null]; at size 4 the check fails and further files are dropped, so at most
            // max photos are kept.
            if (list.size() <= max) {
                // Inserting at size-1 keeps the null add cell last.
                list.add(list.size() - 1, file);
            }
        }
        notifyDataSetChanged();
    }

    public void removeItme(int pos) {
        // Callers pass a photo's position; the add cell sits at the last index.
        list.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled view when one is given; the cast needs the inflated layout's root to
        // be an ImageView.
        ImageView imageView = (ImageView) (view != null ? view : LayoutInflater.from(context).inflate(R.layout.item_evaluate_gv, viewGroup, false));
        File file = list.get(i);
        if (file == null) {
            imageView.setImageResource(R.drawable.add_img);
        } else {
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
        return imageView;
    }
}

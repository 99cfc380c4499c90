/*
 * Validates each step of a new listing and stores the accepted values. The fields are static, so a
 * fresh presenter on the next step's screen sees what earlier steps saved, and reset clears them
 * for a new listing.
 */
package com.example.zhang.zukelianmeng.Presenter;

import android.content.Context;

import com.example.zhang.zukelianmeng.Interface.ReleaseContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Collects a listing step by step, in state shared by the steps' presenters until reset(). */
public class ReleasePresenter {
    private static String area;
    private static String street;
    private static String code;
    private static String address;
    private static String num;
    private static double longitude;
    private static double latitude;
    private static List<File> files;
    private ReleaseContract.View view;

    public ReleasePresenter(ReleaseContract.View view, Context context) {
        this.view = view;
    }

    public void reset() {
        area = street = code = address = num = null;
        longitude = latitude = 0;
        files = null;
    }

    public void releaseOne(String area, String street, String code, String address, String num, double longitude, double latitude) {
        // Checks run in order, area and street first and then num, so an empty form gets the area
        // prompt. The inputs must not be null, since equals is called on them.
        if (area.equals("") || street.equals("")) {
            view.setMag("请选择房源所在区域");
        } else if (num.equals("")) {
            view.setMag("请输入门牌号");
        } else {
            ReleasePresenter.area = area;
            ReleasePresenter.street = street;
            ReleasePresenter.code = code;
            ReleasePresenter.address = address;
            ReleasePresenter.num = num;
            ReleasePresenter.longitude = longitude;
            ReleasePresenter.latitude = latitude;
            // Called only after every value is stored, so the next screen sees the complete step.
            view.setSubmit();
        }
    }

    /** The list ends with the grid's add cell. */
    public void releaseForu(List<File> list) {
        // A size of 1 means only the add cell remains and there are no photos.
        if (list.size() <= 1) {
            view.setMag("请至少上传一张房源图片");
        } else {
            // Copies everything except the trailing add cell, so [a, c, add] stores [a, c]; the
            // copy keeps later grid edits from changing the stored files.
            files = new ArrayList<>(list.subList(0, list.size() - 1));
            view.setSubmit();
        }
    }
}

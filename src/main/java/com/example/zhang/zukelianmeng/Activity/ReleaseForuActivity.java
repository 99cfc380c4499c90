/*
 * Runs the photo step of a multi-step listing flow. Once storage permission is granted through
 * HiPermission, it attaches an EvaluateGvAdapter to the grid, fills it from GalleryFinal
 * multi-picks, and lets a tapped photo be previewed and removed through ImgDialog. A tap on the
 * lower title hands the adapter's file list to ReleasePresenter. The presenter answers through the
 * ReleaseContract.View callbacks: setMag shows a toast and setSubmit opens ReleaseFiveActivity.
 * The adapter exists only after the permission callback's onFinish, so onClick checks it for null,
 * while item clicks can only happen once the grid has that adapter.
 */
package com.example.zhang.zukelianmeng.Activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.example.zhang.zukelianmeng.Adapter.EvaluateGvAdapter;
import com.example.zhang.zukelianmeng.Base.Base_Activity;
import com.example.zhang.zukelianmeng.Bean.ReleaseListGsonBean;
import com.example.zhang.zukelianmeng.Dialog.ImgDialog;
import com.example.zhang.zukelianmeng.Interface.ReleaseContract;
import com.example.zhang.zukelianmeng.Presenter.ReleasePresenter;
import com.example.zhang.zukelianmeng.R;
import com.example.zhang.zukelianmeng.Util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class ReleaseForuActivity extends Base_Activity implements View.OnClickListener, AdapterView.OnItemClickListener, ReleaseContract.View {
    private GridView gridView;
    /**
     * Stays null until storage permission is granted; onClick then falls back to an empty list.
     */
    private EvaluateGvAdapter evaluateGvAdapter;
    private ReleasePresenter releasePresenter;

    @Override
    public int setview() {
        return R.layout.release_foru_activity;
    }

    @Override
    public void init() {
        tvTitle.setText("房源实景(第4/8步)");
        tvLowerTitle.setVisibility(View.VISIBLE);
        gridView = findViewById(R.id.Gv_releaseForu);
    }

    @Override
    public void setbase() {
        // The presenter is created before the permission request and regardless of its outcome, so
        // a submit still reaches releaseForu when permission is refused.
        setPresenter();
        ArrayList<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储空间", R.drawable.permission_ic_storage));
        HiPermission.create(this).title("获取SD卡读写权限").permissions(permissionItems).msg("上传房源图景需要获取您的SD卡权限").checkMutiPermission(new PermissionCallback() {
            @Override
            public void onClose() {
                Toast.makeText(ReleaseForuActivity.this, "您关闭了权限申请将无法上传图片", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                Toast.makeText(ReleaseForuActivity.this, "权限申请成功", Toast.LENGTH_SHORT).show();
                evaluateGvAdapter = new EvaluateGvAdapter(ReleaseForuActivity.this);
                // Passes 6 as the adapter's limit; onItemClick separately works out how many
                // photos the gallery may return from 7 minus the list size.
                evaluateGvAdapter.setMax(6);
                gridView.setAdapter(evaluateGvAdapter);
            }

            @Override
            public void onDeny(String permission, int position) {

            }


            @Override
            public void onGuarantee(String permission, int position) {

            }
        });

    }

    @Override
    public void onClickListener() {
        tvLowerTitle.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public Base_Activity getactiviy() {
        return ReleaseForuActivity.this;
    }

    @Override
    public boolean getStatusBar() {
        return true;
    }

    @Override
    public boolean getStatusBarLightMode() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // Without permission there is no adapter, so an empty list is submitted instead of reading
        // from null.
        List<File> datalist = evaluateGvAdapter == null ? new ArrayList<File>() : evaluateGvAdapter.getdatalist();
        releasePresenter.releaseForu(datalist);
    }

    /**
     * Request code handed to GalleryFinal; the callback below ignores the code it gets back, so
     * this value only passes through.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    final GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // files is a shared buffer, so clearing it first means each pick result hands only the
            // newly chosen photos to addall, each built as a File from its photo path.
            files.clear();
            for (int i = 0; i < resultList.size(); i++) {
                files.add(new File(resultList.get(i).getPhotoPath()));
            }
            evaluateGvAdapter.addall(files);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Reused across gallery results by the callback above as a staging list; the grid's contents
     * are read back from the adapter through getdatalist.
     */
    final ArrayList<File> files = new ArrayList<File>();

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        List<File> datalist = evaluateGvAdapter.getdatalist();
        // Number of photos the gallery may still return: with 3 entries in the adapter's list, 7 -
        // 3 = 4 picks are allowed; at 7 entries it is 0 and the gallery is not opened.
        int max = 7 - datalist.size();
        // A tap on the last index of the adapter's list opens the gallery; a tap on any earlier
        // index previews that file.
        if (datalist.size() - 1 == position) {
            if (max != 0) {
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, max, onHanlderResultCallback);
            }
        } else {
            // The dialog is given the tapped position and hands it back in defImg, so the removal
            // targets the item that was opened.
            final ImgDialog imgDialog = new ImgDialog(ReleaseForuActivity.this, datalist.get(position).getPath(), position);
            imgDialog.show();
            imgDialog.setDefImg(new ImgDialog.DefImg() {
                @Override
                public void defImg(int pos) {
                    evaluateGvAdapter.removeItme(pos);
                    imgDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setPresenter() {
        releasePresenter = new ReleasePresenter(this, context);
    }

    @Override
    public void setMag(String mag) {
        ToastUtils.toastShow(context, mag, Toast.LENGTH_SHORT);
    }

    @Override
    public void setSubmit() {
        startActivity(new Intent(ReleaseForuActivity.this, ReleaseFiveActivity.class));
    }

    @Override
    public void setAgencyFeeList(List<ReleaseListGsonBean.DataBean> dataBean) {

    }
}

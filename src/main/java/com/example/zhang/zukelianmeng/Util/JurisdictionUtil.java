/*
 * Requests runtime permissions through HiPermission and reports the result to a listener.
 * CameraJurisdiction asks for camera plus fine location, and LocationJurisdiction asks for fine
 * location only. Both pass their list and a display name to hiPermission, which shows a toast and
 * calls the listener with true or false. setOnhiPermission has to be called before either request,
 * because the callbacks call the listener directly.
 */
package com.example.zhang.zukelianmeng.Util;

import android.Manifest;
import android.content.Context;
import android.widget.Toast;

import com.example.zhang.zukelianmeng.R;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class JurisdictionUtil {
    private Context context;
    /**
     * Gets one pass/fail result for each permission request.
     */
    private onhiPermission onhiPermission;

    public JurisdictionUtil(Context context){
        this.context = context;
    }

    public void setOnhiPermission(JurisdictionUtil.onhiPermission onhiPermission) {
        this.onhiPermission = onhiPermission;
    }

    /**
     * 相机权限
     */
    public void CameraJurisdiction(){
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        // The camera request also includes fine location, so both must be granted for the flow to
        // succeed.
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.permission_ic_location));
        hiPermission(permissionItems,"相机");
    }

    /**
     * 定位权限
     */
    public void LocationJurisdiction(){
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.permission_ic_location));
        // The name only builds the toast text; for example, 定位 gives 定位权限获取成功 on success.
        hiPermission(permissionItems,"定位");
    }

    /**
     * 权限框架
     * @param permissionItems  允许获取的权限
     * @param permissionName    权限的名字
     */
    private void hiPermission(List permissionItems,final String permissionName) {
        // checkMutiPermission handles the whole list in one flow. The per-permission onDeny and
        // onGuarantee callbacks do nothing, so only the final close or finish reaches the
        // listener.
        HiPermission.create(context)
                .permissions(permissionItems)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        // Closing the flow counts as failure: a toast with the name is shown and
                        // the listener gets false.
                        Toast.makeText(context, "获取"+permissionName+"权限失败", Toast.LENGTH_SHORT).show();
                        onhiPermission.permissionCallback(false);
                    }

                    @Override
                    public void onFinish() {
                        Toast.makeText(context, permissionName+"权限获取成功", Toast.LENGTH_SHORT).show();
                        onhiPermission.permissionCallback(true);
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                    }
                });
    }

    //权限回调
    public interface onhiPermission{
        /**
         * granted is true when the flow reached onFinish and false when it ended in onClose.
         */
        void permissionCallback(boolean granted);
    }
}

package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/** Stand-in for HiPermission without its dialog: onFinish if all are granted, else onDeny each, onClose. */
public class HiPermission {
    private final Context context;
    private List<PermissionItem> items;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        return this;
    }

    public HiPermission msg(String msg) {
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        boolean granted = true;
        for (int i = 0; i < items.size(); i++) {
            // Nothing is requested here, so onDeny follows each permission not yet granted, and
            // onGuarantee is never called.
            if (context.checkSelfPermission(items.get(i).permission()) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                callback.onDeny(items.get(i).permission(), i);
            }
        }
        if (granted) {
            callback.onFinish();
        } else {
            callback.onClose();
        }
    }
}

package me.weyye.hipermission;

/** Stand-in for HiPermission's callback (see HiPermission). */
public interface PermissionCallback {
    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}

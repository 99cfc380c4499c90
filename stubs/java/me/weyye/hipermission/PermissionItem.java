package me.weyye.hipermission;

/** Stand-in for HiPermission's item. */
public record PermissionItem(String permission, String name, int icon) {
}

/*
 * Reads a string from the private "config" preferences and falls back to defValue when the key is
 * absent.
 */
package com.example.zhang.zukelianmeng.Util;

import android.content.Context;

public class SharedPrefsUtil {
    public static String getValue(Context context, String key, String defValue) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, defValue);
    }
}

/*
 * Holds no fields; HomeContract names DataBean as the element type of its house list.
 */
package com.example.zhang.zukelianmeng.Bean;

public class HomeGsonBean {
    public static class DataBean {
    }
}

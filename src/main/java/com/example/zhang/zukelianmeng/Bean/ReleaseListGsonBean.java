/*
 * Holds no fields; ReleaseContract names DataBean as the element type of its agency fee list.
 */
package com.example.zhang.zukelianmeng.Bean;

public class ReleaseListGsonBean {
    public static class DataBean {
    }
}

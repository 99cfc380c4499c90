/*
 * Gson target for the moving-service reply: a data array of records, each with an id and the name
 * shown in the list; data is null if the reply lacks it.
 */
package com.example.zhang.zukelianmeng.Bean;

import java.util.List;

public class MoveGsonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Gson target for the profile reply; Gson fills the private fields by reflection. sex holds a code
 * that the profile screen reads as "1" or "2".
 */
package com.example.zhang.zukelianmeng.Bean;

public class PersonalDetaGsonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String sex;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }
    }
}

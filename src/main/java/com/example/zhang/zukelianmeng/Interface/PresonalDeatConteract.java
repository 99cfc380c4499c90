/*
 * Pairs the profile screen's callbacks with the presenter's operations: loading details, saving
 * the avatar with the sex, and changing the sex or nickname alone.
 */
package com.example.zhang.zukelianmeng.Interface;

import com.example.zhang.zukelianmeng.Bean.PersonalDetaGsonBean;

public interface PresonalDeatConteract {
    interface prsenter {
        void presonalDeat();

        void setHadeImg(String hadeImg, String sex);

        void setSex(String sex);

        void setNickName(String nickName);
    }

    interface View {
        void setPresonalDeat(PersonalDetaGsonBean.DataBean data);

        void setMag(String mag);
    }
}

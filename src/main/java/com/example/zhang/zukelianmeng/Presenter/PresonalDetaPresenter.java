/*
 * Loads the user's personal details and sends avatar and sex edits for a personal-details view.
 * presonalDeat posts to the info endpoint, parses the JSON body with Gson and hands its data
 * section to the view. setHadeImg compresses a chosen image with Luban and uploads it to the edit
 * endpoint, then calls setSex once that upload finishes or compression fails. With no image path
 * it calls setSex directly. setSex turns the label into a numeric code and posts it to the same
 * edit endpoint.
 */
package com.example.zhang.zukelianmeng.Presenter;

import android.content.Context;
import android.util.Log;

import com.example.zhang.zukelianmeng.Bean.PersonalDetaGsonBean;
import com.example.zhang.zukelianmeng.Dialog.LoadDialog;
import com.example.zhang.zukelianmeng.Interface.PresonalDeatConteract;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PresonalDetaPresenter implements PresonalDeatConteract.prsenter {
    /**
     * Endpoint whose JSON reply is parsed into PersonalDetaGsonBean.
     */
    private String mURL = "https://www.api-host.example/index.php?m=api&c=Personal&a=personal_info";
    /**
     * Used by both the avatar upload and the sex update; each request posts a single form field.
     */
    private String editURL = "https://www.api-host.example/index.php?m=api&c=Personal&a=edit";
    PresonalDeatConteract.View view;
    private Context context;
    private Gson gson;
    private final LoadDialog loadDialog;
    /**
     * Code computed on each setSex call: 1 for 男, 2 for 女, 0 for anything else.
     */
    private int sexCode = 0;

    public PresonalDetaPresenter(PresonalDeatConteract.View view, Context context) {
        this.view = view;
        this.context = context;
        // The load request and the avatar upload share this one dialog, so both show and dismiss
        // the same instance.
        loadDialog = new LoadDialog(context);
        gson = new Gson();

    }

    //页面请求网络
    @Override
    public void presonalDeat() {
        OkGo.post(mURL)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                        super.onStart(request);
                        loadDialog.show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e("TAG",body);
                        // The body must match PersonalDetaGsonBean's shape; only its data section
                        // is passed on.
                        PersonalDetaGsonBean personalDetaGsonBean = gson.fromJson(body, PersonalDetaGsonBean.class);
                        PersonalDetaGsonBean.DataBean data = personalDetaGsonBean.getData();
                        // A reply without a data section leaves the view unchanged, and the dialog
                        // is still dismissed in onFinish.
                        if (data!=null) {
                            view.setPresonalDeat(data);
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after either success or error, so the dialog closes in
                        // both cases.
                        loadDialog.dismiss();
                    }
                });
    }

    //修改用户头像
    @Override
    public void setHadeImg(String hadeImg,String sex) {
        // A null or empty path skips compression and upload, and only the sex is updated.
        if (hadeImg!=null && !hadeImg.equals("")) {
            Luban.with(context)
                    .load(hadeImg) //传入要压缩的图片
                    .ignoreBy(100)  //忽略不压缩图片的大小
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            OkGo.<String>post(editURL)
                                    .params("avatar", file)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onStart(Request<String, ? extends Request> request) {

                                            super.onStart(request);
                                            loadDialog.show();
                                        }

                                        @Override
                                        public void onSuccess(Response<String> response) {
                                        }

                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                            // The sex change is sent only after the avatar request
                                            // finishes, success or failure.
                                            setSex(sex);
                                            loadDialog.dismiss();
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If compression fails, no avatar is uploaded but the sex change is
                            // still sent.
                            setSex(sex);
                        }
                    }).launch();    //启动压缩
        }else {
            setSex(sex);
        }
    }

    //修改用户性别
    @Override
    public void setSex(String sex) {
        // For example, 男 gives sexCode 1 and posts sex=1, while any other label, including an
        // empty string, gives 0.
        if (sex.equals("男")){
            sexCode = 1;
        } else if (sex.equals("女")){
            sexCode = 2;
        }else {
            sexCode = 0;
        }
        OkGo.<String>post(editURL)
                .params("sex",sexCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only success is reported to the view; a failed request shows no message.
                        view.setMag("修改成功");

                    }
                });
    }

    //修改用户昵称
    @Override
    public void setNickName(String nickName) {

    }


}

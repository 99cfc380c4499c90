package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Stand-in for OkGo's request: a multipart POST through OkGo's OkHttpClient. */
public class Request<T, R extends Request> {
    private final String url;
    private final MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private boolean empty = true;

    public Request(String url) {
        this.url = url;
    }

    public Request<T, R> params(String key, Object value) {
        if (value instanceof File) {
            form.addFormDataPart(key, ((File) value).getName(), RequestBody.create((File) value, null));
        } else {
            form.addFormDataPart(key, String.valueOf(value));
        }
        empty = false;
        return this;
    }

    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        callback.onStart((Request<String, ? extends Request>) this);
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).post(empty ? RequestBody.create(new byte[0]) : form.build()).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    // The error response carries the exception's text as its body, while OkGo's
                    // own error response holds the exception itself.
                    callback.onError(new Response<>(e.toString()));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                Response<String> answer = new Response<>(response.body().string());
                main.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(answer);
                    } else {
                        callback.onError(answer);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}

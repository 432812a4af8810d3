// Stand-in for com.androidlib's response handler base: parses off the main thread, answers on it.
package com.androidlib.net.myOkhttp.response;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseResponseHandler<R> implements Callback {

    public abstract void onSuccess(int statusCode, R response);

    public abstract void onFailure(int statusCode, String error_msg);

    // 把正文转成结果，抛异常即失败
    abstract R parse(byte[] body) throws Exception;

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        post(() -> onFailure(0, String.valueOf(e)));
    }

    @Override
    public void onResponse(Call call, Response response) {
        int code = response.code();
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                String msg = body.string();
                post(() -> onFailure(code, msg));
                return;
            }
            R result = parse(body.bytes());
            post(() -> onSuccess(code, result));
        } catch (Exception e) {
            post(() -> onFailure(code, String.valueOf(e)));
        }
    }
}

// Stand-in for com.androidlib's PostBuilder: posts a form and hands the answer to a response handler.
package com.androidlib.net.myOkhttp.builder;

import com.androidlib.net.myOkhttp.response.BaseResponseHandler;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PostBuilder {
    private final OkHttpClient client;
    private String url;
    private Map<String, String> params;
    private Object tag;

    public PostBuilder(OkHttpClient client) {
        this.client = client;
    }

    public PostBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void enqueue(BaseResponseHandler<?> handler) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        client.newCall(request).enqueue(handler);
    }
}

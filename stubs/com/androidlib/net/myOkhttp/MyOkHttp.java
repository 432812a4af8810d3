// Stand-in for com.androidlib's MyOkHttp: builds requests on the app's OkHttpClient.
package com.androidlib.net.myOkhttp;

import com.androidlib.net.myOkhttp.builder.PostBuilder;

import okhttp3.OkHttpClient;

public class MyOkHttp {
    private final OkHttpClient client;

    public MyOkHttp(OkHttpClient client) {
        this.client = client;
    }

    public PostBuilder post() {
        return new PostBuilder(client);
    }
}

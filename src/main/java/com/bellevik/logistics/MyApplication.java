/*
 * Builds the app-wide HTTP client once at start-up and exposes it, along with the application
 * instance, through getters. onCreate stores the instance before anything else, so getInstance
 * returns null only until the platform has called onCreate. isLogin reads the login state from
 * stored preferences through that instance.
 */
package com.bellevik.logistics;

import android.app.Application;

import com.androidlib.net.myOkhttp.MyOkHttp;
import com.androidlib.utils.PreferencesUtils;
import com.bellevik.logistics.constants.UrlConstants;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class MyApplication extends Application {
    private MyOkHttp myOkHttp;
    private static MyApplication mAppContext;

    public void onCreate() {
        super.onCreate();
        mAppContext = this;
        // Cookies are kept in shared preferences, so session cookies survive an app restart.
        CookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this.getApplicationContext()));

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Connect and read both time out after 10000 ms, that is 10 seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10000L, TimeUnit.MILLISECONDS).readTimeout(10000L, TimeUnit.MILLISECONDS).cookieJar(cookieJar).build();
        this.myOkHttp = new MyOkHttp(okHttpClient);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    public static synchronized MyApplication getInstance() {
        return mAppContext;
    }

    public MyOkHttp getMyOkhttp() {
        return this.myOkHttp;
    }

    public static boolean isLogin() {
        // The user counts as logged in when the stored mobile preference is non-empty.
        return !PreferencesUtils.getString(MyApplication.getInstance(), UrlConstants.mobile).isEmpty();
    }
}

/*
 * Builds POST requests for the server's endpoints on the application's shared OkHttp wrapper. Each
 * method sets a URL from UrlConstants, adds the caller's parameter map where it takes one, and
 * tags the request with the given context. It does not send anything: the caller gets the
 * PostBuilder back, adds its callback and executes it.
 */
package com.bellevik.logistics.utils;

import android.content.Context;

import com.androidlib.net.myOkhttp.builder.PostBuilder;
import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.constants.UrlConstants;

import java.util.Map;

/**
 * 描    述：用于网络访问的工具类
 */

public class ApiUtils {


    /**
     * 登录
     *
     * @param context
     * @param params
     * @return
     */
    public static PostBuilder login(Context context, Map<String, String> params) {

        // The params map is passed through as given, so any signing or extra fields must already
        // be in it.
        return MyApplication.getInstance().getMyOkhttp().post()
                .url(UrlConstants.LOGIN)
                .params(params)
                .tag(context);
    }


    /**
     * 获取品种图片
     *
     * @param context
     * @return
     */
    public static PostBuilder getVarietyImage(Context context) {

        // This is the only request here built without a params call, so it carries no form fields
        // set by this class.
        return MyApplication.getInstance().getMyOkhttp().post()
                .url(UrlConstants.VARIETY_IMAGE)
                .tag(context);
    }


    /**
     * 登出
     *
     * @param context
     * @param params
     * @return
     */
    public static PostBuilder logout(Context context, Map<String, String> params) {

        // Built the same way as login; only the target URL differs.
        return MyApplication.getInstance().getMyOkhttp().post()
                .url(UrlConstants.LOGOUT)
                .params(params)
                .tag(context);
    }


    /**
     * 交货
     *
     * @param context
     * @param params
     * @return
     */
    public static PostBuilder deliverGoods(Context context, Map<String, String> params) {

        // Returns an unsent builder, so nothing reaches the server until the caller executes it.
        return MyApplication.getInstance().getMyOkhttp().post()
                .url(UrlConstants.DELIVER_GOODS)
                .params(params)
                .tag(context);
    }


    /**
     * 获取产品类别信息
     */
    public static PostBuilder goodsType(Context context, Map<String, String> params) {

        // The caller's context becomes the tag, like every other request here.
        return MyApplication.getInstance().getMyOkhttp().post()
                .url(UrlConstants.GOODS_TYPE)
                .params(params)
                .tag(context);
    }

}

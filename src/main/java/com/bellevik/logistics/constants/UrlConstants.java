/*
 * Server endpoint addresses, each formed by appending a path to BASE_URL, and the key names under
 * which user and session data is stored locally.
 */
package com.bellevik.logistics.constants;

/**
 * 接口地址与本地存储的键
 */
public class UrlConstants {
    /**
     * 服务器地址：本机上的服务端替身（stubs/server），端口见 LogisticsServer.PORT
     */
    public static final String BASE_URL = "http://127.0.0.1:8765/";

    /**
     * Every endpoint below is concatenated from BASE_URL, so changing the base moves all of them
     * together.
     */
    public static final String LOGIN = BASE_URL + "login";//登录
    public static final String VARIETY_IMAGE = BASE_URL + "validateCode";//验证码图片
    public static final String LOGOUT = BASE_URL + "logout";//登出
    public static final String DELIVER_GOODS = BASE_URL + "deliverGoods";//发货
    public static final String GOODS_TYPE = BASE_URL + "goodsType";//货物类别

    /**
     * These are key names, not values; the stored data lives under each name.
     */
    public static final String USER_ID = "USER_ID";
    public static final String USER_LOGINNAME = "USER_LOGINNAME";//登录名（手机号）
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_SESSION_ID = "USER_SESSION_ID";
    public static final String USER_SIGN_KEY = "USER_SIGN_KEY";
    /**
     * 登录状态读取的手机号：登录时存、登出时清的正是登录名
     */
    public static final String mobile = USER_LOGINNAME;
}

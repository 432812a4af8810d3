/*
 * Integer event codes for the Rx bus, one distinct value per event, from 1000 to 1006; senders and
 * receivers must use the same constant.
 */
package com.bellevik.logistics.rxBus;

public class RxCode {
    public static final int LOGIN_FRESH= 1000;//登录刷新
    public static final int CANCEL_NO_INDUSTRY= 1001;//解除没开通的业务时的拦截
    public static final int ORDER_REFRESH= 1005;

    //购物车
    public static final int REFRESH_SHOPPING_CART= 1006;//刷新购物车

    public static final int USER_EXIT= 1002;//用户退出登录
    public static final int USER_LOGIN= 1003;//用户登录

    public static final int REFRESH_ENTER_LIST= 1004;//刷新入库单列表


}

/*
 * Sends a delivery request through ApiUtils and turns the parsed reply's status into navigation on
 * the view. The request runs asynchronously. onSuccess shows the server message in every branch
 * and then decides where to go, while onFailure only logs. mView is the view passed to the
 * constructor and held by BasePresenter.
 */
package com.bellevik.logistics.mvp;

import android.content.Context;

import com.androidlib.net.myOkhttp.response.GsonResponseHandler;
import com.androidlib.utils.ToastUtils;
import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.base.BasePresenter;
import com.bellevik.logistics.entity.LoginBean;
import com.bellevik.logistics.utils.ApiUtils;
import com.orhanobut.logger.Logger;

import java.util.Map;

public class DeliverGoodsPresenter extends BasePresenter<DeliverGoodsContract.IDeliverGoodsView> implements DeliverGoodsContract.IDeliverGoodsPresenter {

    public DeliverGoodsPresenter(DeliverGoodsContract.IDeliverGoodsView mainView) {
        super(mainView);
    }

    @Override
    public void deliverGoods(Context context, Map<String, String> params) {
        ApiUtils.deliverGoods(context, params).enqueue(new GsonResponseHandler<LoginBean>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed request reaches the view through no callback, so the screen stays as it
                // was.
                Logger.d("error_msg:" + error_msg);
            }

            @Override
            public void onSuccess(int statusCode, LoginBean response) {
                String status = response.getStatus();
                // Status "0000" opens main, "1005" only shows the message so the user stays on
                // this screen, and any other status sends the view to login.
                switch (status) {
                    case "0000":
                        ToastUtils.show(MyApplication.getInstance(), response.getMsg());
                        mView.toMain();
                        break;
                    case "1005":
                        ToastUtils.show(MyApplication.getInstance(), response.getMsg());
                        break;
                    default:
                        ToastUtils.show(MyApplication.getInstance(), response.getMsg());
                        mView.toLogin();
                }
            }
        });
    }
}

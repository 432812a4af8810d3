/*
 * Declares the deliver-goods pair: the presenter sends delivery parameters, and the view can be
 * sent to login or to main.
 */
package com.bellevik.logistics.mvp;

import android.content.Context;

import com.bellevik.logistics.base.IBaseView;

import java.util.Map;

public class DeliverGoodsContract {
    public interface IDeliverGoodsView extends IBaseView {
        void toLogin();
        void toMain();
    }

    public interface IDeliverGoodsPresenter  {
        void deliverGoods(Context context, Map<String,String> params);

    }
}

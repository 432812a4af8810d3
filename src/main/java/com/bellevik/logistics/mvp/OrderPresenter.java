/*
 * Binds an order view to BasePresenter and adds no behaviour of its own beyond the constructor.
 */
package com.bellevik.logistics.mvp;

import com.bellevik.logistics.base.BasePresenter;

public class OrderPresenter extends BasePresenter<OrderContract.IOrderView> implements OrderContract.IOrderPresenter {

    public OrderPresenter(OrderContract.IOrderView mainView) {
        super(mainView);
    }

}

/*
 * Declares empty order view and presenter contracts.
 */
package com.bellevik.logistics.mvp;

import com.bellevik.logistics.base.IBaseView;

public class OrderContract {
    public interface IOrderView extends IBaseView {
    }

    public interface IOrderPresenter {

    }
}

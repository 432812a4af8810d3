/*
 * Binds a home view to BasePresenter and adds no behaviour beyond the constructor.
 */
package com.bellevik.logistics.mvp;

import com.bellevik.logistics.base.BasePresenter;

public class HomePresenter extends BasePresenter<HomeContract.IHomeView> implements HomeContract.IHomePresenter {

    public HomePresenter(HomeContract.IHomeView mainView) {
        super(mainView);
    }

}

/*
 * Binds a main view to BasePresenter and adds no behaviour beyond the constructor.
 */
package com.bellevik.logistics.mvp;

import com.bellevik.logistics.base.BasePresenter;

public class Mainpresenter extends BasePresenter<MainContract.IMainView> implements MainContract.IMainPresenter {

    public Mainpresenter(MainContract.IMainView mainView) {
        super(mainView);
    }

}

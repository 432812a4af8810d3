/*
 * Presenter for the mine screen; it passes its view to BasePresenter and adds no behaviour of its
 * own.
 */
package com.bellevik.logistics.mvp;

import com.bellevik.logistics.base.BasePresenter;

public class MinePresenter extends BasePresenter<MineContract.IMineView> implements MineContract.IMinePresenter {

    public MinePresenter(MineContract.IMineView mainView) {
        super(mainView);
    }

}

/*
 * Binds any IBaseView to a raw BasePresenter and adds no behaviour beyond the constructor.
 */
package com.bellevik.logistics.mvp;

import com.bellevik.logistics.base.BasePresenter;
import com.bellevik.logistics.base.IBaseView;

public class WelcomePresenter extends BasePresenter {

    public WelcomePresenter(IBaseView mainView) {
        super(mainView);
    }

}

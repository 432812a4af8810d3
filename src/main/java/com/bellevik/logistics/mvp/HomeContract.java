/*
 * Declares a home view that can be sent to login, with an empty presenter contract.
 */
package com.bellevik.logistics.mvp;

import com.bellevik.logistics.base.IBaseView;

public class HomeContract {
    public interface IHomeView extends IBaseView {
        void toLogin();
    }

    public interface IHomePresenter {

    }
}

/*
 * Declares empty main view and presenter contracts.
 */
package com.bellevik.logistics.mvp;

import com.bellevik.logistics.base.IBaseView;

public class MainContract {
    public interface IMainView extends IBaseView {
    }

    public interface IMainPresenter {

    }
}

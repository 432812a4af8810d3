/*
 * Declares empty welcome view and presenter contracts.
 */
package com.bellevik.logistics.mvp;

import com.bellevik.logistics.base.IBaseView;

public class WelcomeContract {
    public interface IWelcomeView extends IBaseView {
    }

    public interface IWelcomePresenter {

    }
}

/*
 * Declares empty mine view and presenter contracts.
 */
package com.bellevik.logistics.mvp;

import com.bellevik.logistics.base.IBaseView;

public class MineContract {
    public interface IMineView extends IBaseView {
    }

    public interface IMinePresenter {

    }
}

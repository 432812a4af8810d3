/*
 * Declares the settings contract: the presenter logs out with the given parameters, and the view
 * is told when logout succeeds.
 */
package com.bellevik.logistics.mvp;

import android.content.Context;

import com.bellevik.logistics.base.IBaseView;

import java.util.Map;

public class SettingContract {
    public interface ISettingView extends IBaseView {
        void logoutSuccess();
    }

    public interface ISettingPresenter {
        void logout(Context context, Map<String,String> params);
    }
}

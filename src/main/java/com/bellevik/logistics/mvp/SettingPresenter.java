/*
 * Sends a logout request through ApiUtils and handles the asynchronous reply. On status "0000" it
 * shows the server message and empties the user name, id, login name and session id stored at
 * login. It then broadcasts RxCode.LOGIN_FRESH on RxBus and tells the view. Any other status only
 * shows the message.
 */
package com.bellevik.logistics.mvp;

import android.content.Context;

import com.androidlib.net.myOkhttp.response.GsonResponseHandler;
import com.androidlib.utils.PreferencesUtils;
import com.androidlib.utils.ToastUtils;
import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.base.BasePresenter;
import com.bellevik.logistics.constants.UrlConstants;
import com.bellevik.logistics.entity.LoginBean;
import com.bellevik.logistics.rxBus.RxBus;
import com.bellevik.logistics.rxBus.RxCode;
import com.bellevik.logistics.utils.ApiUtils;

import java.util.Map;

public class SettingPresenter extends BasePresenter<SettingContract.ISettingView> implements SettingContract.ISettingPresenter {

    public SettingPresenter(SettingContract.ISettingView mView) {
        super(mView);
    }

    @Override
    public void logout(Context context, Map<String, String> params) {
        ApiUtils.logout(context,params).enqueue(new GsonResponseHandler<LoginBean>() {
            @Override
            public void onSuccess(int statusCode, LoginBean response) {
                String status = response.getStatus();
                switch (status){
                    case "0000":
                        ToastUtils.show(MyApplication.getInstance(),response.getMsg());

                        // The values are overwritten with empty strings rather than removed. This
                        // happens before the RxBus event and the view callback, so both come after
                        // the stored user data is cleared.
                        PreferencesUtils.putString(MyApplication.getInstance(), UrlConstants.USER_NAME,"");
                        PreferencesUtils.putString(MyApplication.getInstance(), UrlConstants.USER_ID, "");
                        PreferencesUtils.putString(MyApplication.getInstance(), UrlConstants.USER_LOGINNAME, "");
                        PreferencesUtils.putString(MyApplication.getInstance(), UrlConstants.USER_SESSION_ID, "");
                        RxBus.get().send(RxCode.LOGIN_FRESH);
                        mView.logoutSuccess();
                        break;
                    default:
                        ToastUtils.show(MyApplication.getInstance(),response.getMsg());
                } }

            // A failed request produces no log, message or view callback, so the user stays logged
            // in locally.
            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });

    }


}

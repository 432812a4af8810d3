/*
 * Drives login and the variety image for the login view. On status "0000", login parses the
 * returned user data and stores the sign key. It then checks the reply's signature, and if it
 * matches, stores the user's id, names and session id in preferences before opening main.
 * getVarietyImage turns the raw reply into a bitmap for the view. Both requests are asynchronous,
 * and failures are only logged.
 */
package com.bellevik.logistics.mvp;

import android.content.Context;
import android.graphics.Bitmap;

import com.androidlib.net.myOkhttp.response.GsonResponseHandler;
import com.androidlib.net.myOkhttp.response.RawResponseHandler;
import com.androidlib.utils.ImageUtils;
import com.androidlib.utils.PreferencesUtils;
import com.androidlib.utils.ToastUtils;
import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.R;
import com.bellevik.logistics.base.BasePresenter;
import com.bellevik.logistics.constants.UrlConstants;
import com.bellevik.logistics.entity.LoginBean;
import com.bellevik.logistics.entity.UserBean;
import com.bellevik.logistics.utils.ApiUtils;
import com.bellevik.logistics.utils.ComUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {

    public LoginPresenter(LoginContract.ILoginView mainView) {
        super(mainView);
    }

    @Override
    public void login(Context context, Map<String,String> params) {
        ApiUtils.login(context, params).enqueue(new GsonResponseHandler<LoginBean>() {
            @Override
            public void onSuccess(int statusCode, LoginBean response) {
                // The response data carries the session id and sign key, so only the status is logged
                Logger.d("success:"+response.getStatus());
                String status = response.getStatus();
                switch (status){
                    case "0000":
                        String data = response.getData();
                        // A data value of exactly 已登录 opens main at once, with nothing parsed,
                        // checked or stored.
                        if (data.equals("已登录")){
                            mView.toMain();
                        } else {
                            String signature = response.getSignature();
                            UserBean bean = new Gson().fromJson(data, UserBean.class);
                            // The sign key is saved before the signature check. It therefore stays
                            // in preferences even when the check fails and the four user fields
                            // below are not written.
                            PreferencesUtils.putString(MyApplication.getInstance(), UrlConstants.USER_SIGN_KEY,bean.getSignKey());
                            // The map holds only the raw data string under the key "data". The
                            // local signature is therefore built from the exact server text, not
                            // from the parsed bean.
                            TreeMap<String, String> treeMap = new TreeMap<>();
                            treeMap.put("data", data);
                            String signa = ComUtils.signaMd5(treeMap);
                            // Only the local value is upper-cased before the comparison; the
                            // server signature is compared as received. For example, a local
                            // "ab12" matches only a server value of "AB12".
                            if (signa.toUpperCase().equals(signature)) {
                                // SettingPresenter.logout empties these same four keys;
                                // USER_SIGN_KEY is not among them.
                                PreferencesUtils.putString(MyApplication.getInstance(), UrlConstants.USER_ID, bean.getId());
                                PreferencesUtils.putString(MyApplication.getInstance(), UrlConstants.USER_LOGINNAME, bean.getLoginName());
                                PreferencesUtils.putString(MyApplication.getInstance(), UrlConstants.USER_NAME, bean.getName());
                                PreferencesUtils.putString(MyApplication.getInstance(), UrlConstants.USER_SESSION_ID, bean.getSessionId());
                                mView.toMain();
                            } else {
                                ToastUtils.show(MyApplication.getInstance(), R.string.toast_data_error);
                            }
                        }
                        break;
                    // Status "1003" carries user data. Its validate-code flag is handed to the
                    // view, and then the server message is shown.
                    case "1003":
                        String data1 = response.getData();
                        UserBean bean1 = new Gson().fromJson(data1, UserBean.class);
                        mView.setIsVariety(bean1.isIsValidateCodeLogin());
                        ToastUtils.show(MyApplication.getInstance(), response.getMsg());
                        break;
                    default:
                        ToastUtils.show(MyApplication.getInstance(), response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Logger.d("error_msg:" + error_msg);
            }
        });
    }

    @Override
    public void getVarietyImage(Context context) {
        ApiUtils.getVarietyImage(context).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // ISO-8859-1 maps each char from U+0000 to U+00FF to one byte of the same value,
                // for example U+00FF to 0xFF. The string is thus turned back into one byte per
                // char before being decoded into a bitmap.
                byte[] buf = response.getBytes(StandardCharsets.ISO_8859_1);
                Bitmap bitmap = ImageUtils.byteToBitmap(buf);
                mView.setBitmap(bitmap);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Logger.d("error_msg:" + error_msg);
            }
        });
    }
}

/*
 * Login screen that reads the phone and password, encrypts the password and hands the parameters
 * to LoginPresenter. The binding flag isVariety decides whether the code typed in etVariety is
 * sent as validateCode; the presenter turns the flag on through setIsVariety, which also fetches
 * the code image. On toMain the screen broadcasts a login refresh, opens MainActivity and
 * finishes.
 */
package com.bellevik.logistics.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.androidlib.utils.AES;
import com.androidlib.utils.ToastUtils;
import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.R;
import com.bellevik.logistics.base.BaseActivity;
import com.bellevik.logistics.databinding.ActivityLoginBinding;
import com.bellevik.logistics.mvp.LoginContract;
import com.bellevik.logistics.mvp.LoginPresenter;
import com.bellevik.logistics.rxBus.RxBus;
import com.bellevik.logistics.rxBus.RxCode;

import java.util.TreeMap;

public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> implements LoginContract.ILoginView {

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected int setFragmentContainerResId() {
        return 0;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initUI();
        initListener();
    }

    private void initUI() {
        // Starts with no code required, so the first attempt sends no validateCode.
        mBinding.setIsVariety(false);
    }

    private void initListener() {
        mBinding.tvLogin.setOnClickListener(v -> {
            String phone = mBinding.etPhone.getText().toString().trim();
            String password = mBinding.etPassword.getText().toString().trim();
            Boolean isVariety = mBinding.getIsVariety();
            String variety = mBinding.etVariety.getText().toString().trim();
            // The phone is checked before the password, and the first empty one shows its toast
            // and ends the tap.
            if (phone.isEmpty()) {
                ToastUtils.show(MyApplication.getInstance(), R.string.toast_phone);
                return;
            }
            if (password.isEmpty()) {
                ToastUtils.show(MyApplication.getInstance(), R.string.toast_password);
                return;
            }
            String psw_base64 = "";
            try {
                // The typed password itself is never put in params; they carry the Base64 result
                // of AES.encryptToBase64.
                psw_base64 = AES.encryptToBase64(password);//加密密码
            } catch (Exception e) {
                e.printStackTrace();
            }
            TreeMap<String, String> params = new TreeMap<>();
            params.put("login", "true");
            params.put("mobileLogin", "true");
            params.put("password", psw_base64.trim());
            params.put("username", phone);
            // validateCode is added only while the binding flag is on, as set through
            // setIsVariety.
            if (isVariety) {
                params.put("validateCode", variety);
            }
            mPresenter.login(mContext, params);
        });
        // Tapping the code image asks the presenter for a new one.
        mBinding.ivVeriety.setOnClickListener(v -> mPresenter.getVarietyImage(mContext));
    }

    @Override
    public void showViewLoading() {

    }

    @Override
    public void closeViewLoading() {

    }

    @Override
    public void showViewError(Throwable throwable) {

    }

    @Override
    public void toMain() {
        // LOGIN_FRESH is sent on the RxBus before MainActivity opens, so listeners can refresh for
        // the new login.
        RxBus.get().send(RxCode.LOGIN_FRESH);
        MainActivity.toNextActivity(mContext, MainActivity.class, mContext);
        finish();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        mBinding.ivVeriety.setImageBitmap(bitmap);
    }

    @Override
    public void setIsVariety(boolean b) {
        mBinding.setIsVariety(b);
        // Turning the flag on also loads a code image at once; turning it off leaves the current
        // image in place.
        if (b)
            mPresenter.getVarietyImage(mContext);
    }
}

/*
 * Settings page that shows the app version and a clear-cache row, and offers logout only while the
 * user is logged in. Logout builds a signed request holding the session id and hands it to
 * SettingPresenter.logout. The presenter reports back through logoutSuccess, which closes the
 * page. The loading and error callbacks do nothing.
 */
package com.bellevik.logistics.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.androidlib.utils.PreferencesUtils;
import com.androidlib.utils.ToastUtils;
import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.R;
import com.bellevik.logistics.base.BaseActivity;
import com.bellevik.logistics.constants.UrlConstants;
import com.bellevik.logistics.databinding.ActivitySettingBinding;
import com.bellevik.logistics.entity.ViewTitleBean;
import com.bellevik.logistics.mvp.SettingContract;
import com.bellevik.logistics.mvp.SettingPresenter;
import com.bellevik.logistics.utils.ComUtils;
import com.bellevik.logistics.utils.DeviceUtils;

import java.util.TreeMap;

/**
 * Description: 设置页面
 */

public class SettingActivity extends BaseActivity<SettingPresenter, ActivitySettingBinding>
        implements SettingContract.ISettingView {


    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        initUI();
        initListener();
    }

    @Override
    public void logoutSuccess() {
        // Called by the presenter once logout has gone through.
        finish();
    }

    private void initUI() {
        mBinding.setTitleModel(new ViewTitleBean(true, getString(R.string.mine_setting)));
        // Prefixes the version name, so "1.0" is shown as "v1.0".
        mBinding.tvVersionName.setText("v" + DeviceUtils.getVersionName(mContext));
        // Login state is read only once, at setup, so the exit button does not change while the
        // page stays open.
        if (MyApplication.isLogin()) {
            mBinding.tvSafeExit.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvSafeExit.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // Only shows a toast; nothing is deleted here.
        mBinding.rlClearCache.setOnClickListener(view ->
                ToastUtils.show(MyApplication.getInstance(), R.string.toast_empty_of_cache));
        mBinding.rlChangePassword.setOnClickListener(view ->
        { });
        mBinding.tvSafeExit.setOnClickListener(view -> {
            TreeMap<String, String> treeMap = new TreeMap<>();
            // The saved session id is read from preferences under UrlConstants.USER_SESSION_ID.
            treeMap.put("sessionId", PreferencesUtils.getString(MyApplication.getInstance(), UrlConstants.USER_SESSION_ID));
            // The signature is computed while the map holds only sessionId, so it does not cover
            // itself. TreeMap hands the keys to signaMd5 in sorted order, and the result is
            // upper-cased before it is added.
            treeMap.put("signature", ComUtils.signaMd5(treeMap).toUpperCase());
            mPresenter.logout(mContext, treeMap);
        });
    }

    @Override
    protected int setFragmentContainerResId() {
        return 0;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    public void showViewLoading() {

    }

    @Override
    public void closeViewLoading() {

    }

    @Override
    public void showViewError(Throwable e) {

    }

}

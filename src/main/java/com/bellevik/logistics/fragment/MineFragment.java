/*
 * Shows the profile tab: the login state, a round default avatar and the stored user name, plus
 * links to the login and settings screens. The fragment registers with RxBus in initView and
 * unregisters in onDestroy. While it is registered, a LOGIN_FRESH event reruns initUI on the main
 * thread, so the tab shows a new login without being recreated.
 */
package com.bellevik.logistics.fragment;

import android.os.Bundle;

import com.androidlib.utils.PreferencesUtils;
import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.R;
import com.bellevik.logistics.activity.LoginActivity;
import com.bellevik.logistics.activity.SettingActivity;
import com.bellevik.logistics.base.BaseFragment;
import com.bellevik.logistics.constants.UrlConstants;
import com.bellevik.logistics.databinding.FragmentMineBinding;
import com.bellevik.logistics.mvp.MineContract;
import com.bellevik.logistics.mvp.MinePresenter;
import com.bellevik.logistics.rxBus.RxBus;
import com.bellevik.logistics.rxBus.RxCode;
import com.bellevik.logistics.rxBus.Subscribe;
import com.bellevik.logistics.rxBus.ThreadMode;
import com.bellevik.logistics.utils.GlideUtils;

/**
 * desc：我的模块首页
 */

public class MineFragment extends BaseFragment<MinePresenter, FragmentMineBinding> implements MineContract.IMineView {
    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(Bundle bundle) {
        // Registers before the UI is built. The matching unRegister in onDestroy stops the bus
        // from holding this fragment after it is destroyed.
        RxBus.get().register(this);

        initUI();
        initListener();
    }

    private void initListener() {
        mBinding.tvLogin.setOnClickListener(view -> {
            LoginActivity.toNextActivity(mContext, LoginActivity.class, mContext);
        });
        mBinding.rlSetting.setOnClickListener(view -> {
            SettingActivity.toNextActivity(mContext, SettingActivity.class, mContext);
        });
    }

    /**
     * 初始化UI：登录状态、默认头像和用户名
     */
    private void initUI() {
        // Read fresh from MyApplication on each call, so a rerun after login updates the binding.
        mBinding.setIsLogin(MyApplication.isLogin());
        GlideUtils.loadCirclePicFromD(mContext, R.drawable.header_default,
                mBinding.ivHeader);
        // The name comes from preferences under UrlConstants.USER_NAME and is written straight to
        // the view, not through a binding variable.
        mBinding.tvName.setText(PreferencesUtils.getString(MyApplication.getInstance(), UrlConstants.USER_NAME));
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


    @Subscribe(code = RxCode.LOGIN_FRESH, threadMode = ThreadMode.MAIN)
    public void receive1000() {
        // Same refresh as the first build, so the avatar is reloaded along with the login flag and
        // name.
        initUI();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }
}

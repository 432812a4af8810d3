/*
 * Wires the clicks on the home screen's tiles. Sending a parcel requires a login, the two address
 * tiles only show a not-available toast, and customer service opens the phone dialer. The
 * overrides give BaseFragment a presenter bound to this view and the fragment_home layout, and
 * initView attaches the listeners to views on mBinding.
 */
package com.bellevik.logistics.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.androidlib.utils.ToastUtils;
import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.R;
import com.bellevik.logistics.activity.DeliverGoodsActivity;
import com.bellevik.logistics.activity.LoginActivity;
import com.bellevik.logistics.base.BaseFragment;
import com.bellevik.logistics.databinding.FragmentHomeBinding;
import com.bellevik.logistics.mvp.HomeContract;
import com.bellevik.logistics.mvp.HomePresenter;

/**
 * desc：首页
 */
public class HomeFragment extends BaseFragment<HomePresenter, FragmentHomeBinding> implements HomeContract.IHomeView {

    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle bundle) {
        initListener();
    }

    private void initListener() {
        mBinding.rlDeliverGoods.setOnClickListener(view -> {//寄快递
            // Login is checked on each click, so logging in later opens the tile without
            // rebuilding the fragment.
            if (MyApplication.isLogin()) {
                DeliverGoodsActivity.toNextActivity(mContext, DeliverGoodsActivity.class, mContext);
            } else {
                toLogin();
            }
        });
        mBinding.rlMineAddress.setOnClickListener(view -> {//我的地址-未开通
            ToastUtils.show(MyApplication.getInstance(), R.string.toast_undeveloped);
        });
        mBinding.rlReportAddress.setOnClickListener(view -> {//报备地址-未开通
            ToastUtils.show(MyApplication.getInstance(), R.string.toast_undeveloped);
        });
        mBinding.rlCustomerService.setOnClickListener(view -> {//联系客服
            // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user
            // still places the call.
            Intent mIntent = new Intent(Intent.ACTION_DIAL);
            mIntent.setData(Uri.parse("tel:" + "4000000000"));
            startActivity(mIntent);
        });
    }

    /**
     * Empty: this screen shows no loading or error state.
     */
    @Override
    public void showViewLoading() {

    }

    @Override
    public void closeViewLoading() {

    }

    @Override
    public void showViewError(Throwable e) {

    }

    @Override
    public void toLogin() {
        // This is also the contract's login redirect, which the deliver-goods click reuses when no
        // user is logged in.
        LoginActivity.toNextActivity(mContext, LoginActivity.class, mContext);
    }
}

/*
 * Hosts the order tab. It gives BaseFragment an OrderPresenter bound to itself and the
 * fragment_order layout, and otherwise does nothing, since initView and the loading and error
 * callbacks are empty.
 */
package com.bellevik.logistics.fragment;

import android.os.Bundle;

import com.bellevik.logistics.R;
import com.bellevik.logistics.base.BaseFragment;
import com.bellevik.logistics.databinding.FragmentOrderBinding;
import com.bellevik.logistics.mvp.OrderContract;
import com.bellevik.logistics.mvp.OrderPresenter;

/**
 * desc：订单模块首页
 */

public class OrderFragment extends BaseFragment<OrderPresenter, FragmentOrderBinding> implements OrderContract.IOrderView {

    @Override
    protected OrderPresenter getPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_order;
    }

    /**
     * Nothing is attached to the layout's views; it is shown as inflated.
     */
    @Override
    public void initView(Bundle bundle) {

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

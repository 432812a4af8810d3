/*
 * Base for fragments that show a data-bound layout and may own a presenter. onCreateView first
 * records the host activity. It then inflates the layout id from setFragmentLayoutRes without
 * attaching it to the container, asks the subclass for its presenter, and only then calls
 * initView. So mBinding, mContext and mPresenter are all set inside initView, and getPresenter may
 * already use mBinding. onDestroy passes the teardown on to the presenter's onDestory hook.
 */
package com.bellevik.logistics.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description: 自定义fragment，所有fragment都继承此类
 */
public abstract class BaseFragment<P extends BasePresenter, B extends ViewDataBinding> extends Fragment {

    protected Activity mContext;
    protected B mBinding;
    protected P mPresenter;

    //设置Presenter,如果没有请返回null
    protected abstract P getPresenter();

    protected abstract int setFragmentLayoutRes();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mBinding = DataBindingUtil.inflate(inflater, setFragmentLayoutRes(), container, false);
        mPresenter = getPresenter();
        // initView runs before the root view is returned, so it cannot rely on the fragment's view
        // being attached yet.
        initView(savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }
}

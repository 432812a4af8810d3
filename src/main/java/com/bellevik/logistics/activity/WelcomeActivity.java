/*
 * Splash page that waits for RxUtils.countDown(3) to complete, then opens MainActivity and
 * finishes itself. Ticks and errors are ignored; only completion navigates.
 */
package com.bellevik.logistics.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bellevik.logistics.R;
import com.bellevik.logistics.base.BaseActivity;
import com.bellevik.logistics.databinding.ActivityWelcomeBinding;
import com.bellevik.logistics.mvp.WelcomeContract;
import com.bellevik.logistics.mvp.WelcomePresenter;
import com.bellevik.logistics.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Description: 欢迎页面
 */

public class WelcomeActivity extends BaseActivity<WelcomePresenter, ActivityWelcomeBinding>
        implements WelcomeContract.IWelcomeView {

    @Override
    protected WelcomePresenter getPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        //3秒后进入主界面
        RxUtils.countDown(3).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets onUnsubscribe in onDestroy cancel the countdown,
                // so leaving early does not open the main page later.
                addSubscription(d);
            }

            @Override
            public void onNext(Integer integer) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                //跳转
                MainActivity.toNextActivity(mContext, MainActivity.class, mContext);
                // Finishing removes the splash, so pressing back on the main page does not return
                // to it.
                finish();
            }
        });
    }

    @Override
    protected int setFragmentContainerResId() {
        return 0;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_welcome;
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

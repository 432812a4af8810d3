/*
 * Keeps the view passed to the constructor for subclasses to call; onStop and onDestory are empty
 * hooks for subclasses to override.
 */
package com.bellevik.logistics.base;

public class BasePresenter<V extends IBaseView> {
    protected V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }

    public void onStop() {
    }

    // 不置空 mView：网络回调可能在页面销毁后到达，各 Presenter 直接调用 mView
    public void onDestory() {
    }
}

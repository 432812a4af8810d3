package com.bellevik.logistics.base;

/**
 * Description: BaseView
 */

public interface IBaseView {

    /**
     * 显示加载框
     */
    void showViewLoading();

    /**
     * 关闭加载框
     */
    void closeViewLoading();

    /**
     * 显示错误信息
     */
    void showViewError(Throwable e);

}

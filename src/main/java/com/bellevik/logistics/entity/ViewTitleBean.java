/*
 * Holds the title bar's state as a data-binding observable for ViewTitleBindingImpl: the
 * back-button flag, the title, the right-side text, image and visibility flag, and the red-dot
 * flag. Only the red flag is bindable and announced on change. The other fields are read when the
 * binding rebinds after the model is set or invalidated.
 */
package com.bellevik.logistics.entity;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bellevik.logistics.BR;

public class ViewTitleBean extends BaseObservable {

    /**
     * 是否展示返回按钮（true：展示；false：不展示）
     */
    private boolean isReturn;
    /**
     * 标题
     */
    private String title;
    /**
     * 右侧标题
     */
    private String rightTitle;

    /**
     * 右侧图标
     */
    private Drawable rightImage;

    /**
     * 右侧标题栏是否展示（true：展示；false：不展示）
     */
    private boolean isRight;

    /**
     * 是否红点展示
     */
    private boolean isRed;

    @Bindable
    public boolean getRed() {
        return isRed;
    }

    public ViewTitleBean(String title) {
        // The flags are left false, so the back layout, the right area and the red dot start
        // hidden.
        this.title = title;
    }

    public ViewTitleBean(boolean isReturn, String title) {
        // Sets only whether the back layout shows; the right area stays hidden.
        this.isReturn = isReturn;
        this.title = title;
    }

    public ViewTitleBean(boolean isReturn, String title, String rightTitle, Drawable rightImage, boolean isRight) {
        // This is the only constructor that sets the right-side text, the image and the right
        // area's visibility flag.
        this.isReturn = isReturn;
        this.title = title;
        this.rightTitle = rightTitle;
        this.rightImage = rightImage;
        this.isRight = isRight;
    }

    public void setRed(boolean red) {
        isRed = red;
        //通知绑定刷新红点
        notifyPropertyChanged(BR.red);
    }

    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public Drawable getRightImage() {
        return rightImage;
    }

    public void setRightImage(Drawable rightImage) {
        this.rightImage = rightImage;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    /**
     * 返回按钮
     *
     * @param view 用于获取所在的Activity
     */
    public void titleReturn(View view) {
        ((Activity) view.getContext()).finish();
    }
}

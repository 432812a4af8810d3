/*
 * Base class for a title-bar binding. It holds the right-hand container and the red marker text
 * passed in by the constructor, along with the title model. Subclasses implement setTitleModel,
 * and getTitleModel returns the model field as the subclass leaves it.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellevik.logistics.entity.ViewTitleBean;

public abstract class ViewTitleBinding extends ViewDataBinding {
    public final LinearLayout llRightTitle;
    public final TextView tvRed;
    protected ViewTitleBean mTitleModel;

    protected ViewTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout llRightTitle, TextView tvRed) {
        super(bindingComponent, root, localFieldCount);
        this.llRightTitle = llRightTitle;
        this.tvRed = tvRed;
    }

    /**
     * Subclasses implement this setter; the base class only declares it.
     */
    public abstract void setTitleModel(ViewTitleBean titleModel);

    public ViewTitleBean getTitleModel() {
        return mTitleModel;
    }
}

/*
 * Abstract view holder for the settings screen. It exposes the change-password and clear-cache
 * rows, the included title-bar binding, the exit and version TextViews, and the titleModel
 * variable that the subclass forwards to the title bar.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellevik.logistics.entity.ViewTitleBean;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final RelativeLayout rlChangePassword;
    public final RelativeLayout rlClearCache;
    public final ViewTitleBinding title;
    public final TextView tvSafeExit;
    public final TextView tvVersionName;
    /**
     * Written only by the subclass's setTitleModel; it stays null until that is called.
     */
    protected ViewTitleBean mTitleModel;

    /**
     * Parameters are in the alphabetical order of the field names; the subclass fills each one
     * from a bindings slot in this order.
     */
    protected ActivitySettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout rlChangePassword,
            RelativeLayout rlClearCache,
            ViewTitleBinding title,
            TextView tvSafeExit,
            TextView tvVersionName) {
        super(bindingComponent, root, localFieldCount);
        this.rlChangePassword = rlChangePassword;
        this.rlClearCache = rlClearCache;
        this.title = title;
        this.tvSafeExit = tvSafeExit;
        this.tvVersionName = tvVersionName;
    }

    public abstract void setTitleModel(ViewTitleBean titleModel);

    public ViewTitleBean getTitleModel() {
        return mTitleModel;
    }
}

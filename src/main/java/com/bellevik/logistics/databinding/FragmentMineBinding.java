/*
 * Abstract view holder for the "mine" fragment. It exposes the header image, the settings row, the
 * login and name TextViews, and the isLogin flag that the subclass uses to switch between those
 * two TextViews.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FragmentMineBinding extends ViewDataBinding {
    public final ImageView ivHeader;
    public final RelativeLayout rlSetting;
    public final TextView tvLogin;
    public final TextView tvName;
    /**
     * Boxed, so it may be null until setIsLogin is called; getIsLogin returns it as stored.
     */
    protected Boolean mIsLogin;

    protected FragmentMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivHeader, RelativeLayout rlSetting, TextView tvLogin, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivHeader = ivHeader;
        this.rlSetting = rlSetting;
        this.tvLogin = tvLogin;
        this.tvName = tvName;
    }

    public abstract void setIsLogin(Boolean isLogin);

    public Boolean getIsLogin() {
        return mIsLogin;
    }
}

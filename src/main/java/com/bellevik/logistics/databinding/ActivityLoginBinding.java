/*
 * Abstract view holder for the login screen. It exposes the phone, password and code inputs, the
 * code image and the login button, plus the isVariety flag that the subclass uses to show or hide
 * the code row.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final EditText etPassword;
    public final EditText etPhone;
    public final EditText etVariety;
    public final ImageView ivVeriety;
    public final TextView tvLogin;
    /**
     * Boxed, so it stays null until setIsVariety is called; getIsVariety returns it unchanged.
     */
    protected Boolean mIsVariety;

    protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etPassword, EditText etPhone, EditText etVariety, ImageView ivVeriety, TextView tvLogin) {
        super(bindingComponent, root, localFieldCount);
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etVariety = etVariety;
        this.ivVeriety = ivVeriety;
        this.tvLogin = tvLogin;
    }

    public abstract void setIsVariety(Boolean isVariety);

    public Boolean getIsVariety() {
        return mIsVariety;
    }
}

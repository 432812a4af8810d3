/*
 * Binding for the "mine" fragment layout. mapBindings fills a 5-slot array. Slot 0 is the root,
 * and slots 1 and 2 are the login and name TextViews, which are reached by position because they
 * are not in the id table. Slots 3 and 4 are the header image and settings row, found by id.
 * setIsLogin sets dirty bit 0x1 and schedules a pass, and executeBindings then shows exactly one
 * of the two TextViews.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellevik.logistics.BR;
import com.bellevik.logistics.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.rl_setting, 4);
    }
    private final LinearLayout mboundView0;
    // 0x1: isLogin, 0x2: all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the two TextViews bound by position and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivHeader takes slot 3, rlSetting slot 4, tvLogin slot 1 and tvName slot 2, following the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two TextViews bound by position have their tags cleared, as the root's is.
        this.tvLogin.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full pass uses bit 0x2, which replaces the all-ones start value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.isLogin == variableId) {
            setIsLogin((Boolean) variable);
            return true;
        }
        // Any id other than isLogin is rejected.
        return false;
    }

    @Override
    public void setIsLogin(Boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags, so the
            // change is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLogin);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock means a setter called during this pass is kept for the next
            // one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // 未登录显示登录按钮，已登录显示用户名（null 视为未登录）
            boolean isLogin = Boolean.TRUE.equals(mIsLogin);
            // For example, with isLogin true tvLogin becomes GONE and tvName VISIBLE; with false
            // or null it is the other way round.
            this.tvLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
            this.tvName.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        }
    }
}

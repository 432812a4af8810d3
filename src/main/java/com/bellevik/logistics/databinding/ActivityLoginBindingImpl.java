/*
 * Binding for the login layout, which includes no other layouts. mapBindings fills a 7-slot array:
 * slot 0 is the root, slot 1 is the code row, which is not in the id table and is reached only by
 * its position, and slots 2 to 6 are the views with ids. setIsVariety stores the flag, sets dirty
 * bit 0x1 and schedules a rebind. executeBindings then shows or hides that row.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellevik.logistics.BR;
import com.bellevik.logistics.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.et_variety, 4);
        sViewsWithIds.put(R.id.iv_veriety, 5);
        sViewsWithIds.put(R.id.tv_login, 6);
    }
    private final LinearLayout mboundView0;
    // 验证码一行
    private final LinearLayout mboundView1;
    // 0x1: isVariety, 0x2: all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, the code row and the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so etPassword takes slot 3 and etPhone
        // takes slot 2.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
            // With no included bindings, only this object's own flags decide the answer.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.isVariety == variableId) {
            setIsVariety((Boolean) variable);
            return true;
        }
        // Ids other than isVariety are rejected with false.
        return false;
    }

    @Override
    public void setIsVariety(Boolean IsVariety) {
        this.mIsVariety = IsVariety;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVariety);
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
            mDirtyFlags = 0;
        }
        // For example, after setIsVariety(true) the flags are 0x1; since 0x1 & 0x3 is not zero,
        // the row becomes VISIBLE. A pass with flags 0 leaves the row's visibility as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            // null 视为 false
            this.mboundView1.setVisibility(Boolean.TRUE.equals(mIsVariety) ? View.VISIBLE : View.GONE);
        }
    }
}

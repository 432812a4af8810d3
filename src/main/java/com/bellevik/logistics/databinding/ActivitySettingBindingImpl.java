/*
 * Binding for the settings layout. mapBindings fills a 6-slot array: slot 0 is the root
 * LinearLayout, slot 1 the included title layout, and slots 2 to 5 the views with ids. The
 * constructor casts the slots into the parent's fields and calls invalidateAll. Each pass forwards
 * mTitleModel to the title binding and then runs that child's pending work, so a title change
 * shows up in the same frame as this screen's pass.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellevik.logistics.BR;
import com.bellevik.logistics.R;
import com.bellevik.logistics.entity.ViewTitleBean;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 6 matches the array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // 根布局(0)下 include 的 view_title 为 bindings[1]
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_clear_cache, 2);
        sViewsWithIds.put(R.id.rl_change_password, 3);
        sViewsWithIds.put(R.id.tv_version_name, 4);
        sViewsWithIds.put(R.id.tv_safe_exit, 5);
    }
    private final LinearLayout mboundView0;
    // 0x1: titleModel, 0x2: all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: rlChangePassword takes slot 3 and rlClearCache
        // slot 2, while tvSafeExit takes slot 5 and tvVersionName slot 4.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (ViewTitleBinding) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Also marks the title binding dirty, so a full pass redraws it even if the model object
        // is unchanged.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included title binding counts as pending for this screen.
        return title.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.titleModel == variableId) {
            setTitleModel((ViewTitleBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitleModel(ViewTitleBean TitleModel) {
        this.mTitleModel = TitleModel;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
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
            // pass.
            mDirtyFlags = 0;
        }
        // Either a model change (0x1) or a full invalidate (0x2) pushes mTitleModel to the title
        // binding; with flags 0 nothing is forwarded.
        if ((dirtyFlags & 0x3L) != 0) {
            // 标题栏数据交给 include 的绑定
            this.title.setTitleModel(mTitleModel);
        }
        // This runs regardless of the flags, so changes the child scheduled itself also apply now.
        executeBindingsOn(title);
    }
}

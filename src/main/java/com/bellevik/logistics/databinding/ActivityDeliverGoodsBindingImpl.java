/*
 * Binding for the deliver-goods layout. Its static tables tell mapBindings where each view goes in
 * a 14-slot array: slot 0 is the root LinearLayout, slot 1 the included title layout, and slots 2
 * to 13 the views found by id. The private constructor casts those slots into the parent's fields
 * and calls invalidateAll to schedule the first pass. Each pass forwards mTitleModel to the
 * included title binding and runs that child's pending work, so the title bar refreshes together
 * with this screen.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellevik.logistics.BR;
import com.bellevik.logistics.R;
import com.bellevik.logistics.entity.ViewTitleBean;

public class ActivityDeliverGoodsBindingImpl extends ActivityDeliverGoodsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 14 matches the array size handed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // 根布局(0)下 include 的 view_title 为 bindings[1]
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_start_date, 2);
        sViewsWithIds.put(R.id.et_end_date, 3);
        sViewsWithIds.put(R.id.et_deliver_address, 4);
        sViewsWithIds.put(R.id.et_receive_address, 5);
        sViewsWithIds.put(R.id.et_goods_type, 6);
        sViewsWithIds.put(R.id.et_weight, 7);
        sViewsWithIds.put(R.id.et_deliver_people_name, 8);
        sViewsWithIds.put(R.id.et_deliver_people_phone, 9);
        sViewsWithIds.put(R.id.et_receiver_people_name, 10);
        sViewsWithIds.put(R.id.et_receiver_people_phone, 11);
        sViewsWithIds.put(R.id.et_remark, 12);
        sViewsWithIds.put(R.id.tv_deliver_goods, 13);
    }
    private final LinearLayout mboundView0;
    // 0x1: titleModel, 0x2: all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDeliverGoodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDeliverGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field example: et_deliver_address was registered as slot 4, so bindings[4]
        // becomes etDeliverAddress, the first view argument.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[3]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (EditText) bindings[12]
            , (EditText) bindings[2]
            , (EditText) bindings[7]
            , (ViewTitleBinding) bindings[1]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full pass redraws the title bar even when
        // mTitleModel is the same object.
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
        // Pending work in the included title binding counts as pending work for this screen.
        return title.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.titleModel == variableId) {
            setTitleModel((ViewTitleBean) variable);
            return true;
        }
        // false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    public void setTitleModel(ViewTitleBean TitleModel) {
        this.mTitleModel = TitleModel;
        synchronized(this) {
            // The flags are set here and read-and-cleared in executeBindings under the same lock,
            // so no bit is lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because localFieldCount is 0, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a snapshot and resetting under the lock means a setter called during this
            // pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A mask of 0x3 catches either a model change or a full invalidate. For example, flags 0x1
        // after setTitleModel pass the model on, while flags 0 forward nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // 标题栏数据交给 include 的绑定
            this.title.setTitleModel(mTitleModel);
        }
        // This runs whatever the flags are, so work the title binding scheduled by itself is also
        // done in this pass.
        executeBindingsOn(title);
    }
}

/*
 * Binds a ViewTitleBean to a title bar layout: the model's back-button flag, title texts,
 * right-side image and red-dot flag set the visibility, text, image and click handler of the bar's
 * views. Changes are tracked as bits in mDirtyFlags: 0x1 when the model is replaced or reports a
 * whole-object change, 0x2 when its red property changes, and 0x4 after invalidateAll. Each setter
 * or listener callback ORs in a bit and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, reads the model once, and writes only the views whose bits are set.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellevik.logistics.BR;
import com.bellevik.logistics.entity.ViewTitleBean;

public class ViewTitleBindingImpl extends ViewTitleBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-to-index table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout returnLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView rightTitleView;
    @NonNull
    private final ImageView rightImageView;
    // variables
    private OnClickListenerImpl titleReturnListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4, which
     * still makes the first executeBindings write every view.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven views, indices 0 to 6, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches: only the title model, under
        // local id 0. Indices 3 and 6 go to the superclass's llRightTitle and tvRed.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (TextView) bindings[6]
            );
        // Each bound view's tag is cleared after mapping, because the tags only served to locate
        // it.
        this.llRightTitle.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.returnLayout = (RelativeLayout) bindings[1];
        this.returnLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.rightTitleView = (TextView) bindings[4];
        this.rightTitleView.setTag(null);
        this.rightImageView = (ImageView) bindings[5];
        this.rightImageView.setTag(null);
        this.tvRed.setTag(null);
        setRootTag(root);
        // Schedules the first full bind before any model is set. With a null model that pass hides
        // the back layout, the right area and the red dot, and clears the texts and image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here. It falls inside both the 0x5 and the 0x7 masks, so the
                // next pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((ViewTitleBean) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable ViewTitleBean TitleModel) {
        // Moves the observer from any previous model to this one under local id 0, so that the
        // model's notifyPropertyChanged calls reach onFieldChange.
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            // Bit 0x1 marks the model itself as changed, which rebinds the texts, the image,
            // visibility, the listener and the red dot.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the title model registered in setTitleModel.
                return onChangeTitleModel((ViewTitleBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModel(ViewTitleBean TitleModel, int fieldId) {
        switch (fieldId) {
            // whole object changed
            case BR._all : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // "red" property changed
            case BR.red : {
                synchronized(this) {
                        // Example: setRed(true) lands here and sets 0x2. In the next pass 0x2 &
                        // 0x7 is nonzero but 0x2 & 0x5 is zero, so the pass rereads only red and
                        // updates only tvRed.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Other property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A change that arrives while the views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewTitleBean titleModel = mTitleModel;
        String titleModelRightTitle = null;
        boolean titleModelIsReturn = false;
        String titleModelTitle = null;
        Drawable titleModelRightImage = null;
        int tvRedVISIBLEViewGONE = 0;
        View.OnClickListener titleModelTitleReturnListener = null;
        boolean titleModelIsRight = false;
        boolean titleModelRed = false;
        int llRightTitleVISIBLEViewGONE = 0;
        int returnLayoutVISIBLEViewGONE = 0;
        OnClickListenerImpl titleReturnListenerImpl;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is the model-replaced or invalidated case. Only that case needs every getter
            // read, because red is the only property with its own bit.
            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null model every value keeps its default: false flags, null text and
                    // image, and a null click listener.
                    if (titleModel != null) {
                        // read titleModel.isReturn
                        titleModelIsReturn = titleModel.isReturn();
                        // read titleModel.rightTitle
                        titleModelRightTitle = titleModel.getRightTitle();
                        // read titleModel.isRight
                        titleModelIsRight = titleModel.isRight();
                        // listener calling titleModel.titleReturn(view)
                        titleReturnListenerImpl = (titleReturnListener == null) ? (titleReturnListener = new OnClickListenerImpl()) : titleReturnListener;
                        // A single listener instance is reused across passes; only the model it
                        // forwards to is replaced.
                        titleModelTitleReturnListener = titleReturnListenerImpl.setValue(titleModel);
                        // read titleModel.title
                        titleModelTitle = titleModel.getTitle();
                        // read titleModel.rightImage
                        titleModelRightImage = titleModel.getRightImage();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(titleModelIsReturn) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(titleModelIsRight) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read titleModel.isRight ? View.VISIBLE : View.GONE
                    llRightTitleVISIBLEViewGONE = titleModelIsRight ? View.VISIBLE : View.GONE;
                    // read titleModel.isReturn ? View.VISIBLE : View.GONE
                    returnLayoutVISIBLEViewGONE = titleModelIsReturn ? View.VISIBLE : View.GONE;
            }
            // red is read on any dirty pass, including a red-only change.
            if (titleModel != null) {
                // read titleModel.red
                titleModelRed = titleModel.getRed();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(titleModelRed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read titleModel.red ? View.VISIBLE : View.GONE
                tvRedVISIBLEViewGONE = titleModelRed ? View.VISIBLE : View.GONE;
        }
        // These views depend on getters that raise no change events. Changing the title or the
        // flags through the bean's plain setters therefore shows only after setTitleModel or
        // invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llRightTitle.setVisibility(llRightTitleVISIBLEViewGONE);
            this.returnLayout.setVisibility(returnLayoutVISIBLEViewGONE);
            this.returnLayout.setOnClickListener(titleModelTitleReturnListener);
            TextViewBindingAdapter.setText(this.titleView, titleModelTitle);
            TextViewBindingAdapter.setText(this.rightTitleView, titleModelRightTitle);
            ImageViewBindingAdapter.setImageDrawable(this.rightImageView, titleModelRightImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvRed.setVisibility(tvRedVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ViewTitleBean value;
        public OnClickListenerImpl setValue(ViewTitleBean value) {
            this.value = value;
            // Returning null for a null model lets the binding clear the click listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.titleReturn(arg0);
        }
    }
}

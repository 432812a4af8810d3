/*
 * Abstract view holder for the main screen. It exposes the bottom navigation bar and a
 * FrameLayout, and declares no variables.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final BottomNavigationView bn;
    public final FrameLayout flMainContainer;

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            BottomNavigationView bn,
            FrameLayout flMainContainer) {
        super(bindingComponent, root, localFieldCount);
        this.bn = bn;
        this.flMainContainer = flMainContainer;
    }
}

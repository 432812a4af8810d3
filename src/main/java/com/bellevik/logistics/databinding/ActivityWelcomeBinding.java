/*
 * Abstract base for the welcome screen's binding; it exposes no views or variables and only passes
 * construction on to ViewDataBinding.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    protected ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

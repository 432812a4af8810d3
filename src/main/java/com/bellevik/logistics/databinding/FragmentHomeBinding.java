/*
 * Abstract view holder for the home fragment. It exposes four RelativeLayout rows as final fields
 * and declares no variables.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final RelativeLayout rlDeliverGoods;
    public final RelativeLayout rlMineAddress;
    public final RelativeLayout rlReportAddress;
    public final RelativeLayout rlCustomerService;

    /**
     * The parameter order must match the order in which the subclass casts its bindings slots.
     */
    protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout rlDeliverGoods,
            RelativeLayout rlMineAddress,
            RelativeLayout rlReportAddress,
            RelativeLayout rlCustomerService) {
        super(bindingComponent, root, localFieldCount);
        this.rlDeliverGoods = rlDeliverGoods;
        this.rlMineAddress = rlMineAddress;
        this.rlReportAddress = rlReportAddress;
        this.rlCustomerService = rlCustomerService;
    }
}

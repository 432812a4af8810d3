/*
 * Abstract view holder for the deliver-goods screen. It exposes the form's EditText inputs, the
 * included title-bar binding and the submit TextView as final fields. It also carries the
 * titleModel variable, which the subclass pushes into the title bar on each rebind.
 */
package com.bellevik.logistics.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellevik.logistics.entity.ViewTitleBean;

public abstract class ActivityDeliverGoodsBinding extends ViewDataBinding {
    public final EditText etDeliverAddress;
    public final EditText etDeliverPeopleName;
    public final EditText etDeliverPeoplePhone;
    public final EditText etEndDate;
    public final EditText etGoodsType;
    public final EditText etReceiveAddress;
    public final EditText etReceiverPeopleName;
    public final EditText etReceiverPeoplePhone;
    public final EditText etRemark;
    public final EditText etStartDate;
    public final EditText etWeight;
    public final ViewTitleBinding title;
    public final TextView tvDeliverGoods;
    /**
     * Written only by the subclass's setTitleModel; it may be null until that is called.
     */
    protected ViewTitleBean mTitleModel;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout. The subclass supplies each one by casting a slot of its bindings array, so the
     * two lists must stay aligned.
     */
    protected ActivityDeliverGoodsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etDeliverAddress,
            EditText etDeliverPeopleName,
            EditText etDeliverPeoplePhone,
            EditText etEndDate,
            EditText etGoodsType,
            EditText etReceiveAddress,
            EditText etReceiverPeopleName,
            EditText etReceiverPeoplePhone,
            EditText etRemark,
            EditText etStartDate,
            EditText etWeight,
            ViewTitleBinding title,
            TextView tvDeliverGoods) {
        // localFieldCount is the number of observable fields the base class watches; the shown
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.etDeliverAddress = etDeliverAddress;
        this.etDeliverPeopleName = etDeliverPeopleName;
        this.etDeliverPeoplePhone = etDeliverPeoplePhone;
        this.etEndDate = etEndDate;
        this.etGoodsType = etGoodsType;
        this.etReceiveAddress = etReceiveAddress;
        this.etReceiverPeopleName = etReceiverPeopleName;
        this.etReceiverPeoplePhone = etReceiverPeoplePhone;
        this.etRemark = etRemark;
        this.etStartDate = etStartDate;
        this.etWeight = etWeight;
        this.title = title;
        this.tvDeliverGoods = tvDeliverGoods;
    }

    /**
     * Abstract so the subclass can both store the model and mark it dirty, which schedules the
     * title bar to update.
     */
    public abstract void setTitleModel(ViewTitleBean titleModel);

    public ViewTitleBean getTitleModel() {
        return mTitleModel;
    }
}

/*
 * Screen for entering a shipment and sending it to the presenter. initListener sets up one date
 * picker shared by the start and end date fields, with flag recording which field opened it, and a
 * bottom dialog that fills goodsType and the goods type field. The submit button checks the
 * required fields in a fixed order, builds a sorted parameter map, signs it and passes it to
 * DeliverGoodsPresenter. The presenter replies through toLogin, which opens LoginActivity, or
 * through toMain, which closes this screen.
 */
package com.bellevik.logistics.activity;

import android.app.Dialog;
import android.os.Bundle;

import com.androidlib.utils.PreferencesUtils;
import com.androidlib.utils.ToastUtils;
import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.R;
import com.bellevik.logistics.base.BaseActivity;
import com.bellevik.logistics.constants.UrlConstants;
import com.bellevik.logistics.databinding.ActivityDeliverGoodsBinding;
import com.bellevik.logistics.entity.ViewTitleBean;
import com.bellevik.logistics.mvp.DeliverGoodsContract;
import com.bellevik.logistics.mvp.DeliverGoodsPresenter;
import com.bellevik.logistics.utils.ComUtils;
import com.bellevik.logistics.utils.DiaUtils;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

import jsc.kit.datetimepicker.widget.DateTimePicker;

public class DeliverGoodsActivity extends BaseActivity<DeliverGoodsPresenter, ActivityDeliverGoodsBinding> implements DeliverGoodsContract.IDeliverGoodsView {

    /**
     * Stays empty until an entry is picked in the goods type dialog, which sets it to "1", "2" or
     * "3"; while it is empty, submission is blocked.
     */
    private String goodsType = "";
    /**
     * Records which date field opened the picker: 1 for start, 2 for end. Any other value makes
     * the picker ignore its result.
     */
    int flag = 0;

    @Override
    protected DeliverGoodsPresenter getPresenter() {
        return new DeliverGoodsPresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_deliver_goods;
    }

    @Override
    protected int setFragmentContainerResId() {
        return 0;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initUI();
        initListener();
    }

    private void initUI() {
        mBinding.setTitleModel(new ViewTitleBean(true,getString(R.string.deliver_goods)));
    }

    private void initListener() {
        Calendar calendar = Calendar.getInstance();
        // The current time is captured before the calendar is changed, because getTime returns a
        // separate Date; the picker opens at this moment.
        Date curDate = calendar.getTime();
        calendar.set(Calendar.YEAR, 2010);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        // Only year, month, day, hour and minute are set, so both bounds keep the seconds and
        // milliseconds of the current time.
        Date minDate = calendar.getTime();

        calendar.set(Calendar.YEAR, 2030);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date maxDate = calendar.getTime();

        DateTimePicker.Builder builder = new DateTimePicker.Builder(this)
                .setTitle("选择年月日")
                .setCancelTextColor(0xFFFF0000)
                .setOkTextColor(getResources().getColor(R.color.colorPrimary))
                .setTitleTextColor(0xFF999999)
                .setSelectedTextColor(getResources().getColor(R.color.colorAccent))
                .setKeepLastSelected(true)
                .setShowYMDHMLabel(true)
                .setShowType(DateTimePicker.ShowType.DAY);
        // One picker serves both fields, and its handler reads flag at the moment a date is
        // chosen, so each click listener must set flag before calling show.
        DateTimePicker picker = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Date date) {
                switch (flag) {
                    case 1:
                        mBinding.etStartDate.setText(dateToString(date));
                        break;
                    case 2:
                        mBinding.etEndDate.setText(dateToString(date));
                        break;
                    default:
                        break;
                }
            }
        }, minDate, maxDate, builder);

        // The dialog is stored in the field because the item handlers and the goods type click
        // listener read it at click time, after this assignment has completed.
        dialog = DiaUtils.showBottomDialog(mContext, "水产品", "粮食", "煤碳", (view) -> {
            Logger.d("1");
            goodsType = "1";
            mBinding.etGoodsType.setText("水产品");
            dialog.dismiss();
        }, (view) -> {
            Logger.d("2");
            goodsType = "2";
            mBinding.etGoodsType.setText("粮食");
            dialog.dismiss();
        }, (view) -> {
            Logger.d("3");
            goodsType = "3";
            mBinding.etGoodsType.setText("煤碳");
            dialog.dismiss();
        });
        mBinding.etStartDate.setOnClickListener((view) -> {
            flag = 1;
            picker.show(curDate);
        });
        mBinding.etEndDate.setOnClickListener((view) -> {
            flag = 2;
            picker.show(curDate);
        });
        mBinding.etGoodsType.setOnClickListener((view) -> dialog.show());
        mBinding.tvDeliverGoods.setOnClickListener(v -> {
            String startDate = mBinding.etStartDate.getText().toString();
            String endDate = mBinding.etEndDate.getText().toString();
            String deliverAddress = mBinding.etDeliverAddress.getText().toString().trim();
            String receiveAddress = mBinding.etReceiveAddress.getText().toString().trim();
            String weight = mBinding.etWeight.getText().toString().trim();
            String deliverName = mBinding.etDeliverPeopleName.getText().toString().trim();
            String deliverPhone = mBinding.etDeliverPeoplePhone.getText().toString().trim();
            String receiverName = mBinding.etReceiverPeopleName.getText().toString().trim();
            String receiverPhone = mBinding.etReceiverPeoplePhone.getText().toString().trim();
            String remark = mBinding.etRemark.getText().toString().trim();
            // The checks run in this order and stop at the first empty field with its toast, so
            // only one message shows per tap; names, phones and remark are optional.
            if (startDate.isEmpty()) {
                ToastUtils.show(MyApplication.getInstance(), R.string.toast_start_date);
                return;
            }
            if (endDate.isEmpty()) {
                ToastUtils.show(MyApplication.getInstance(), R.string.toast_end_date);
                return;
            }
            if (deliverAddress.isEmpty()) {
                ToastUtils.show(MyApplication.getInstance(), R.string.toast_deliver_address);
                return;
            }
            if (receiveAddress.isEmpty()) {
                ToastUtils.show(MyApplication.getInstance(), R.string.toast_receive_address);
                return;
            }
            if (goodsType.isEmpty()) {
                ToastUtils.show(MyApplication.getInstance(), R.string.toast_goods_type);
                return;
            }
            if (weight.isEmpty()) {
                ToastUtils.show(MyApplication.getInstance(), R.string.toast_weight);
                return;
            }
            // A TreeMap iterates its keys in sorted order, so the same set of keys always gives
            // the same order for the signature input.
            TreeMap<String, String> params = new TreeMap<>();
            params.put("startTime", startDate);
            params.put("endTime", endDate);
            params.put("deliverAddress", deliverAddress);//发货地址
            params.put("takeAddress", receiveAddress);//收货地址
            params.put("goodsType", goodsType);//货物类型
            params.put("weight", weight);//货物重量
            // Optional fields are sent only when non-empty, so blank ones are left out of both the
            // request and the signature.
            if (!deliverName.isEmpty())
                params.put("deliverName", deliverName);//发货人姓名
            if (!deliverPhone.isEmpty())
                params.put("deliverMobile", deliverPhone);//发货人电话
            if (!receiverName.isEmpty())
                params.put("takeName", receiverName);//收货人姓名
            if (!receiverPhone.isEmpty())
                params.put("takeMobile", receiverPhone);//收货人电话
            if (!remark.isEmpty())
                params.put("remarks", remark);//备注
            params.put("sessionId", PreferencesUtils.getString(MyApplication.getInstance(), UrlConstants.USER_SESSION_ID));
            // The signature is computed over every other parameter, sessionId included, then
            // upper-cased and added last, so it is not part of its own input.
            String signature = ComUtils.signaMd5(params).toUpperCase();
            params.put("signature", signature);
            mPresenter.deliverGoods(mContext, params);
        });
    }

    /**
     * Formats the date as a four-digit year, month and day joined by hyphens; a new formatter is
     * created on each call.
     */
    public String dateToString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    Dialog dialog;

    @Override
    public void showViewLoading() {

    }

    @Override
    public void closeViewLoading() {

    }

    @Override
    public void showViewError(Throwable throwable) {

    }

    /**
     * Called by the presenter to send the user to the login screen; this screen is not finished
     * and stays underneath.
     */
    @Override
    public void toLogin() {
        LoginActivity.toNextActivity(mContext, LoginActivity.class, mContext);
    }

    @Override
    public void toMain() {
        finish();
    }
}

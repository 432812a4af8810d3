/*
 * Drives the delivery form end to end against the test server. Each missing required field is
 * reported by its own toast in a fixed order, and a non-numeric weight is refused while the page
 * stays open. After a server restart, the submit is answered with a re-login toast and the login
 * page opens. After logging in again the form submits, and the server has recorded one delivery
 * carrying exactly the entered values.
 */
package com.bellevik.logistics.network;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.bellevik.logistics.R;
import com.bellevik.logistics.TestSupport;
import com.bellevik.logistics.activity.DeliverGoodsActivity;
import com.bellevik.logistics.activity.LoginActivity;
import com.bellevik.logistics.constants.UrlConstants;
import com.bellevik.logistics.databinding.ActivityDeliverGoodsBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.LogisticsServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DeliverGoodsTest extends TestSupport {

    /**
     * Opens the field's picker, sets a day in March 2024 (month 2 is zero-based), confirms and
     * checks the yyyy-MM-dd text; the fixed "0" prefix means the day must be a single digit.
     */
    private static void pickDate(TextView field, int day) {
        field.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.getDatePicker().updateDate(2024, 2, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("2024-03-0" + day, field.getText().toString());
    }

    @Test
    public void deliverGoods() throws Exception {
        login("13800000000", "123456");
        DeliverGoodsActivity a = Robolectric.buildActivity(DeliverGoodsActivity.class).setup().get();
        ActivityDeliverGoodsBinding b = binding(a);
        TextView submit = b.tvDeliverGoods;
        // Each toastOf clicks submit and returns the toast naming the first field still missing:
        // start date, end date, deliver address, receive address, goods type, then weight.
        assertEquals(str(R.string.toast_start_date), toastOf(submit));
        pickDate(b.etStartDate, 5);
        assertEquals(str(R.string.toast_end_date), toastOf(submit));
        pickDate(b.etEndDate, 9);
        assertEquals(str(R.string.toast_deliver_address), toastOf(submit));
        b.etDeliverAddress.setText("上海");
        assertEquals(str(R.string.toast_receive_address), toastOf(submit));
        b.etReceiveAddress.setText("南京");
        assertEquals(str(R.string.toast_goods_type), toastOf(submit));
        // Each row sets its name and closes the dialog. The last pick, the third row, is the one
        // submitted and shows up as goodsType=3.
        int[] ids = {R.id.tv_first_bottomdialog, R.id.tv_second_bottomdialog, R.id.tv_third_bottomdialog};
        String[] names = {"水产品", "粮食", "煤碳"};
        for (int i = 0; i < 3; i++) {
            b.etGoodsType.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(ids[i]).performClick();
            assertEquals(names[i], b.etGoodsType.getText().toString());
            assertFalse(d.isShowing());
        }
        assertEquals(str(R.string.toast_weight), toastOf(submit));
        b.etWeight.setText("十吨");
        assertEquals("货物重量格式不正确", toastOf(submit));
        assertFalse(a.isFinishing());

        b.etWeight.setText("12.5");
        b.etDeliverPeopleName.setText("王五");
        b.etRemark.setText("易碎");
        // Replaces the shared server field so that the later deliveries() call reads the fresh
        // instance on the same port.
        server.stop();
        server = LogisticsServer.start(LogisticsServer.PORT);
        assertEquals("请重新登录", toastOf(submit));
        assertEquals(LoginActivity.class, next(a));

        login("13800000000", "123456");
        assertEquals("发货成功", toastOf(submit));
        assertTrue(a.isFinishing());
        // Keys appear in alphabetical order. Stripping only the outer list brackets leaves a
        // single map's text, so the match also proves exactly one delivery was recorded, with the
        // session id stored by the second login.
        assertEquals("{deliverAddress=上海, deliverName=王五, endTime=2024-03-09, goodsType=3, remarks=易碎, sessionId="
                + pref(UrlConstants.USER_SESSION_ID) + ", startTime=2024-03-05, takeAddress=南京, weight=12.5}",
                server.deliveries().toString().replaceAll("^\\[|]$", ""));
    }
}

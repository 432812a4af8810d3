/*
 * Checks shared helpers against a started MainActivity. The centered two-button dialog closes on
 * confirm, and the app-settings dialog opens as a separate dialog. The goods-type API call
 * succeeds through the test server with status "0000" and the type names. Local image loading sets
 * nothing for resource 0 but loads a real drawable.
 */
package com.bellevik.logistics.network;

import android.app.Dialog;
import android.widget.ImageView;

import com.androidlib.net.myOkhttp.response.GsonResponseHandler;
import com.bellevik.logistics.R;
import com.bellevik.logistics.TestSupport;
import com.bellevik.logistics.activity.MainActivity;
import com.bellevik.logistics.entity.LoginBean;
import com.bellevik.logistics.utils.ApiUtils;
import com.bellevik.logistics.utils.DiaUtils;
import com.bellevik.logistics.utils.GlideUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.TreeMap;

import static org.junit.Assert.*;

public class PublicCallsTest extends TestSupport {

    @Test
    public void dialogsGoodsTypeAndImageAdapter() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog center = DiaUtils.showCenterTwoDialog(a);
        assertTrue(center.isShowing());
        center.findViewById(R.id.tv_affirm).performClick();
        assertFalse(center.isShowing());

        DiaUtils.showToAppSettingDialog(a);
        Dialog toSettings = ShadowDialog.getLatestDialog();
        assertTrue(toSettings != center && toSettings.isShowing());

        // A one-slot array lets the anonymous handler hand back the response; waitFor drives the
        // looper until it arrives.
        LoginBean[] answer = new LoginBean[1];
        ApiUtils.goodsType(a, new TreeMap<>()).enqueue(new GsonResponseHandler<LoginBean>() {
            @Override
            public void onSuccess(int statusCode, LoginBean response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Fails the test from inside the callback if the call reports an error.
                fail(error_msg);
            }
        });
        waitFor(() -> answer[0] != null);
        assertEquals("0000", answer[0].getStatus());
        assertTrue(answer[0].getData().contains("煤碳"));

        ImageView image = new ImageView(a);
        GlideUtils.loadLocalImage(image, 0);
        // Resource id 0 leaves the image empty.
        assertNull(image.getDrawable());
        GlideUtils.loadLocalImage(image, R.drawable.header_default);
        assertNotNull(image.getDrawable());
    }
}

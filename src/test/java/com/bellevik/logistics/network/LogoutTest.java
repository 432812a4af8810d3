/*
 * Logs in, then opens the mine tab to confirm it shows the logged-in state. It then taps safe exit
 * in settings. The test expects a success toast, one code-1000 send and the settings page
 * finishing. It also expects four user preference keys emptied, MyApplication.isLogin false and
 * the mine tab's login prompt returning.
 */
package com.bellevik.logistics.network;

import android.support.v4.app.Fragment;
import android.view.View;

import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.R;
import com.bellevik.logistics.TestSupport;
import com.bellevik.logistics.activity.MainActivity;
import com.bellevik.logistics.activity.SettingActivity;
import com.bellevik.logistics.constants.UrlConstants;
import com.bellevik.logistics.databinding.ActivityMainBinding;
import com.bellevik.logistics.databinding.ActivitySettingBinding;
import com.bellevik.logistics.databinding.FragmentMineBinding;
import com.bellevik.logistics.rxBus.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LogoutTest extends TestSupport {

    @Test
    public void safeExitLogsOut() {
        login("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) binding(main)).bn.setSelectedItemId(R.id.tab_three);
        // Runs the tab switch so that the mine fragment exists under tag "1".
        shadowOf(getMainLooper()).idle();
        Fragment mineTab = main.getSupportFragmentManager().findFragmentByTag("1");
        FragmentMineBinding mine = binding(mineTab);
        assertEquals(View.GONE, mine.tvLogin.getVisibility());

        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Bus1000 bus = new Bus1000();
        RxBus.get().register(bus);
        // The cast fixes the generic type that binding returns so that tvSafeExit can be reached.
        assertEquals("退出成功", toastOf(((ActivitySettingBinding) binding(a)).tvSafeExit));
        RxBus.get().unRegister(bus);
        assertEquals(1, bus.count);
        assertTrue(a.isFinishing());
        assertFalse(MyApplication.isLogin());
        for (String key : new String[]{UrlConstants.USER_ID, UrlConstants.USER_LOGINNAME, UrlConstants.USER_NAME, UrlConstants.USER_SESSION_ID})
            assertEquals("", pref(key));
        // Polled with waitFor because the prompt may change only after the looper runs the
        // delivered update.
        waitFor(() -> mine.tvLogin.getVisibility() == View.VISIBLE);
    }
}

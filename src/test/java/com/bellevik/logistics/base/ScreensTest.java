/*
 * Robolectric tests for screens that use no test server: the welcome timer, tab switching in
 * MainActivity, the home entries, the mine tab following stored login state and bus codes, and the
 * settings page with its title bar. Login state is set by writing preference keys directly. Time
 * moves by advancing the paused main looper's clock rather than by real waiting.
 */
package com.bellevik.logistics.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidlib.utils.PreferencesUtils;
import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.R;
import com.bellevik.logistics.activity.DeliverGoodsActivity;
import com.bellevik.logistics.activity.LoginActivity;
import com.bellevik.logistics.activity.MainActivity;
import com.bellevik.logistics.activity.SettingActivity;
import com.bellevik.logistics.activity.WelcomeActivity;
import com.bellevik.logistics.constants.UrlConstants;
import com.bellevik.logistics.databinding.FragmentMineBinding;
import com.bellevik.logistics.databinding.ViewTitleBinding;
import com.bellevik.logistics.fragment.HomeFragment;
import com.bellevik.logistics.fragment.MineFragment;
import com.bellevik.logistics.fragment.OrderFragment;
import com.bellevik.logistics.rxBus.RxBus;
import com.bellevik.logistics.rxBus.RxCode;
import com.bellevik.logistics.rxBus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.bellevik.logistics.TestSupport.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Advances the main looper clock by 100 ms so that posted work and short delays run.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void store(String key, String value) {
        PreferencesUtils.putString(MyApplication.getInstance(), key, value);
    }

    /**
     * Builds and fully starts MainActivity, selects the given bottom-navigation item and lets the
     * switch settle.
     */
    private static ActivityController<MainActivity> main(int tab) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().mBinding.bn.setSelectedItemId(tab);
        idle();
        return c;
    }

    @Test
    public void welcomeOpensMainAfterThreeSeconds() throws Exception {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 2.9 s is just short of the 3 s delay, so nothing has started and the page is still open.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(w).getNextStartedActivity());
        assertFalse(w.isFinishing());
        // The extra 0.2 s crosses the 3 s mark, so Main opens and the welcome page finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class, next(w));
        assertTrue(w.isFinishing());
        // Back pressed within the 3 s: the page is gone and Main does not open.
        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Runs the lifecycle to destroy before advancing 3.1 s; the last assertion shows that no
        // page started even though the delay elapsed.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void mainSwitchesTabsAndHostsFragments() {
        ActivityController<MainActivity> c = main(R.id.tab_one);
        MainActivity a = c.get();
        // Fragments are found by tag: "0" is the home tab and "1" is the mine tab.
        Fragment home = a.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home instanceof HomeFragment);
        assertFalse(home.isHidden());
        a.mBinding.bn.setSelectedItemId(R.id.tab_three);
        idle();
        Fragment mine = a.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(mine instanceof MineFragment);
        // Switching hides the previous fragment rather than removing it, so switching back just
        // shows it again.
        assertTrue(home.isHidden());
        assertFalse(mine.isHidden());
        a.mBinding.bn.setSelectedItemId(R.id.tab_one);
        idle();
        assertFalse(home.isHidden());
        assertTrue(mine.isHidden());
        ViewGroup box = a.mBinding.flMainContainer;
        // Two children, the home and mine fragment views, since hidden fragments stay in the
        // container.
        assertEquals(2, box.getChildCount());
        OrderFragment order = new OrderFragment();
        // commitNow attaches synchronously, so the view's parent and the binding can be checked at
        // once.
        a.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_container, order).commitNow();
        assertSame(box, order.getView().getParent());
        assertNotNull(order.mBinding);
        c.destroy();
    }

    @Test
    public void homeEntries() throws Exception {
        MainActivity a = main(R.id.tab_one).get();
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().findFragmentByTag("0");
        // With no stored login name the delivery entry leads to login; after a name is stored, the
        // same click opens the delivery form.
        home.mBinding.rlDeliverGoods.performClick();
        assertEquals(LoginActivity.class, next(a));
        store(UrlConstants.USER_LOGINNAME, "13800000000");
        home.mBinding.rlDeliverGoods.performClick();
        assertEquals(DeliverGoodsActivity.class, next(a));
        for (View v : new View[]{home.mBinding.rlMineAddress, home.mBinding.rlReportAddress}) {
            // Reset so that the assertion reads the toast from this click, not a previous one.
            ShadowToast.reset();
            v.performClick();
            assertEquals(a.getString(R.string.toast_undeveloped), ShadowToast.getTextOfLatestToast());
        }
        // The customer-service entry opens the dialer with a tel: URI instead of placing a call.
        home.mBinding.rlCustomerService.performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void mineFollowsLoginState() throws Exception {
        ActivityController<MainActivity> c = main(R.id.tab_three);
        MainActivity a = c.get();
        MineFragment m = (MineFragment) a.getSupportFragmentManager().findFragmentByTag("1");
        FragmentMineBinding b = m.mBinding;
        // With no stored login name, the login prompt shows and the name view is hidden.
        assertEquals(View.VISIBLE, b.tvLogin.getVisibility());
        assertEquals(View.GONE, b.tvName.getVisibility());
        b.tvLogin.performClick();
        assertEquals(LoginActivity.class, next(a));
        // The settings row opens SettingActivity even while logged out.
        b.rlSetting.performClick();
        assertEquals(SettingActivity.class, next(a));
        store(UrlConstants.USER_LOGINNAME, "13800000000");
        store(UrlConstants.USER_NAME, "张三");
        // Code 1000 makes the tab re-read the stored login. idle runs any main-thread delivery,
        // and executePendingBindings pushes the new values into the views.
        RxBus.get().send(1000);
        idle();
        b.executePendingBindings();
        assertEquals(View.GONE, b.tvLogin.getVisibility());
        assertEquals(View.VISIBLE, b.tvName.getVisibility());
        assertEquals("张三", b.tvName.getText().toString());
        // After destroy, clearing the name and sending 1000 again leaves isLogin true, showing
        // that the destroyed screen no longer handles the code.
        c.destroy();
        store(UrlConstants.USER_LOGINNAME, "");
        RxBus.get().send(1000);
        idle();
        assertEquals(Boolean.TRUE, b.getIsLogin());
        // The default thread mode delivers inside send, so counts are asserted with no idle; an
        // unrelated code leaves the count at 0.
        UserExit exit = new UserExit();
        RxBus.get().register(exit);
        RxBus.get().send(RxCode.REFRESH_SHOPPING_CART);
        assertEquals(0, exit.count);
        RxBus.get().send(RxCode.USER_EXIT);
        assertEquals(1, exit.count);
        // Disposes the subscription so that later sends to the static singleton bus do not reach
        // this object.
        RxBus.get().unRegister(exit);
    }

    /**
     * Counts USER_EXIT deliveries made on the sender's thread.
     */
    public static class UserExit {
        int count;

        @Subscribe(code = RxCode.USER_EXIT)
        public void on() {
            count++;
        }
    }

    @Test
    public void settingsScreenAndTitleBar() throws Exception {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Flushes bindings so that the version text and title are in the views before they are
        // read.
        s.mBinding.executePendingBindings();
        String version = s.getPackageManager().getPackageInfo(s.getPackageName(), 0).versionName;
        assertNotNull(version);
        // The label is the package's versionName with a leading "v".
        assertEquals("v" + version, s.mBinding.tvVersionName.getText().toString());
        // Safe exit is hidden while no login name is stored; the last block shows it appears once
        // one is.
        assertEquals(View.GONE, s.mBinding.tvSafeExit.getVisibility());
        s.mBinding.rlClearCache.performClick();
        assertEquals(s.getString(R.string.toast_empty_of_cache), ShadowToast.getTextOfLatestToast());
        ViewTitleBinding t = s.mBinding.title;
        ViewGroup bar = (ViewGroup) t.getRoot();
        // In the title bar, child 1 is the title text and child 0 the back control, which finishes
        // the page when clicked.
        assertEquals(s.getString(R.string.mine_setting), ((TextView) bar.getChildAt(1)).getText().toString());
        // Toggling the model's red flag and flushing the title binding shows and then hides tvRed.
        s.mBinding.getTitleModel().setRed(true);
        t.executePendingBindings();
        assertEquals(View.VISIBLE, t.tvRed.getVisibility());
        s.mBinding.getTitleModel().setRed(false);
        t.executePendingBindings();
        assertEquals(View.GONE, t.tvRed.getVisibility());
        bar.getChildAt(0).performClick();
        assertTrue(s.isFinishing());
        store(UrlConstants.USER_LOGINNAME, "13800000000");
        SettingActivity in = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, in.mBinding.tvSafeExit.getVisibility());
    }
}

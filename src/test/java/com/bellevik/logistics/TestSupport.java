/*
 * Shared base for network tests. It starts an in-process LogisticsServer before each test class
 * and stops it afterwards. Its helpers drain the main looper while polling, click and capture the
 * resulting toast, and read the next started activity, string resources and preferences. They also
 * pull a private mBinding by reflection and log in through the real login screen. Subclasses
 * inherit the Robolectric runner and the static server field.
 */
package com.bellevik.logistics;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.androidlib.utils.PreferencesUtils;
import com.bellevik.logistics.activity.LoginActivity;
import com.bellevik.logistics.databinding.ActivityLoginBinding;
import com.bellevik.logistics.rxBus.Subscribe;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import server.LogisticsServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 网络测试的共用部分：进程内服务端（8765）、等待、绑定、经由 App 登录 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    /**
     * Static and non-final so that a test can replace it; DeliverGoodsTest stops it and starts a
     * new one on the same port.
     */
    public static LogisticsServer server;

    @BeforeClass
    public static void startServer() {
        server = LogisticsServer.start(LogisticsServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** 计数总线码 1000 */
    public static class Bus1000 {
        /**
         * The default thread mode applies, so the count rises on whichever thread calls send.
         */
        public int count;

        @Subscribe(code = 1000)
        public void on() {
            count++;
        }
    }

    /**
     * Polls for up to 10 seconds. Each turn drains the main looper so posted callbacks run, then
     * checks the condition and fails with "timed out" once past the deadline. It then sleeps 20 ms
     * so background network threads can progress.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            LockSupport.parkNanos(20_000_000L);
        }
    }

    /** 点击并等到新的 Toast，返回其文字 */
    public static String toastOf(View view) {
        // The count is taken before the click, so a toast repeating the previous text still counts
        // as new.
        int n = ShadowToast.shownToastCount();
        view.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > n);
        return ShadowToast.getTextOfLatestToast();
    }

    /** 该页启动的下一个页面 */
    public static Class<?> next(Activity a) throws ClassNotFoundException {
        // Robolectric removes the intent it returns, so a second call yields the next one; if
        // nothing was started, getComponent is called on null and throws.
        return Class.forName(shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    public static String str(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    public static String pref(String key) {
        return PreferencesUtils.getString(RuntimeEnvironment.getApplication(), key);
    }

    public static Bitmap bitmap(ImageView view) {
        // Null when the view shows nothing or a non-bitmap drawable; LoginTest treats that as "no
        // captcha image yet".
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @SuppressWarnings("unchecked")
    public static <B> B binding(Object owner) {
        try {
            // Walks up the class chain until a field named mBinding appears, so the owner must
            // declare or inherit one; past Object, c becomes null and the loop throws.
            for (Class<?> c = owner.getClass(); ; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getName().equals("mBinding")) {
                        f.setAccessible(true);
                        // The unchecked cast lets the caller's target type decide B, so a mismatch
                        // surfaces as ClassCastException at the call site.
                        return (B) f.get(owner);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    public static ActivityLoginBinding fill(Activity login, String phone, String password) {
        ActivityLoginBinding b = binding(login);
        b.etPhone.setText(phone);
        b.etPassword.setText(password);
        return b;
    }

    /** 经由登录页登录，返回已结束的登录页 */
    public static LoginActivity login(String phone, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(a, phone, password).tvLogin.performClick();
        // Blocks until the login page finishes, so a login that never succeeds fails through the
        // waitFor timeout.
        waitFor(a::isFinishing);
        return a;
    }
}

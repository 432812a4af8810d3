/*
 * Tests the login screen against the test server. It covers local checks for an empty phone and
 * password, and a captcha row that appears after repeated wrong passwords. It also covers a
 * refused wrong captcha and a successful login that stores user data, sends bus code 1000 and
 * opens the main screen. A last test checks that tapping the captcha image fetches a new one.
 */
package com.bellevik.logistics.network;

import android.graphics.Bitmap;
import android.view.View;

import com.androidlib.utils.AES;
import com.bellevik.logistics.R;
import com.bellevik.logistics.TestSupport;
import com.bellevik.logistics.activity.LoginActivity;
import com.bellevik.logistics.activity.MainActivity;
import com.bellevik.logistics.constants.UrlConstants;
import com.bellevik.logistics.databinding.ActivityLoginBinding;
import com.bellevik.logistics.rxBus.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

public class LoginTest extends TestSupport {

    /**
     * Waits until the image shows a bitmap other than old (any bitmap when old is null), then
     * checks that it is 100 by 40 pixels.
     */
    private static Bitmap newCaptcha(ActivityLoginBinding b, Bitmap old) {
        waitFor(() -> bitmap(b.ivVeriety) != null && bitmap(b.ivVeriety) != old);
        Bitmap bm = bitmap(b.ivVeriety);
        assertEquals(100, bm.getWidth());
        assertEquals(40, bm.getHeight());
        return bm;
    }

    private static void assertOpensMain(LoginActivity a) throws Exception {
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class, next(a));
    }

    @Test
    public void login() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = fill(a, "", "");
        View captchaRow = (View) b.etVariety.getParent();
        assertEquals(str(R.string.toast_phone), toastOf(b.tvLogin));
        b.etPhone.setText("13800000000");
        assertEquals(str(R.string.toast_password), toastOf(b.tvLogin));
        b.etPassword.setText("wrong");
        assertEquals("用户名或密码错误", toastOf(b.tvLogin));
        assertEquals("用户名或密码错误", toastOf(b.tvLogin));
        // After two wrong passwords the captcha row is still hidden and no image is loaded.
        assertEquals(View.GONE, captchaRow.getVisibility());
        assertNull(bitmap(b.ivVeriety));
        // The third failure's toast is not checked; only the captcha row showing and an image
        // loading are.
        toastOf(b.tvLogin);
        assertEquals(View.VISIBLE, captchaRow.getVisibility());
        Bitmap first = newCaptcha(b, null);

        b.etPassword.setText("123456");
        // The wrong captcha is refused and a new image replaces the old one, so the retry must use
        // server.lastCaptcha().
        b.etVariety.setText("x");
        assertEquals("验证码错误", toastOf(b.tvLogin));
        newCaptcha(b, first);
        b.etVariety.setText(server.lastCaptcha());
        // Registered only around this click, so the count shows exactly one code-1000 send for the
        // login.
        Bus1000 bus = new Bus1000();
        RxBus.get().register(bus);
        b.tvLogin.performClick();
        waitFor(a::isFinishing);
        RxBus.get().unRegister(bus);
        assertEquals(1, bus.count);
        assertOpensMain(a);
        assertEquals("1", pref(UrlConstants.USER_ID));
        assertEquals("13800000000", pref(UrlConstants.USER_LOGINNAME));
        assertEquals("张三", pref(UrlConstants.USER_NAME));
        // The session id is 32 characters; the sign key is stored encrypted and decrypts to 16
        // characters.
        assertEquals(32, pref(UrlConstants.USER_SESSION_ID).length());
        assertEquals(16, AES.decryptString(pref(UrlConstants.USER_SIGN_KEY)).length());

        // 同一会话再次登录：服务端答“已登录”，密码不再核对
        assertOpensMain(login("13800000000", "wrong"));
    }

    @Test
    public void tapCaptchaLoadsNewOne() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = binding(a);
        b.ivVeriety.performClick();
        Bitmap first = newCaptcha(b, null);
        String code = server.lastCaptcha();
        b.ivVeriety.performClick();
        newCaptcha(b, first);
        // Each tap requests a new captcha, so the server's latest code changes.
        assertNotEquals(code, server.lastCaptcha());
    }
}

/*
 * Checks request signing and how login treats a bad signature. The first test stores an encrypted
 * sign key and expects md5 over key-sorted pairs joined by &, with key=<decrypted key> appended.
 * The second puts a bare HttpServer on the app's port that answers every request with a success
 * envelope carrying a wrong signature. It then expects an error toast, no stored user and no page
 * opened.
 */
package com.bellevik.logistics.network;

import com.androidlib.utils.AES;
import com.androidlib.utils.DigestUtils;
import com.androidlib.utils.PreferencesUtils;
import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.R;
import com.bellevik.logistics.activity.LoginActivity;
import com.bellevik.logistics.constants.UrlConstants;
import com.bellevik.logistics.utils.ComUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

import static com.bellevik.logistics.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    @Test
    public void signaMd5SortsKeysAndUsesDecryptedKey() throws Exception {
        PreferencesUtils.putString(MyApplication.getInstance(), UrlConstants.USER_SIGN_KEY, AES.encryptToBase64("k3y"));
        TreeMap<String, String> map = new TreeMap<>();
        map.put("b", "2");
        map.put("a", "1");
        // For {b=2, a=1} with key k3y the signed text is a=1&b=2&key=k3y: keys ascend and the
        // decrypted key goes last.
        assertEquals(DigestUtils.md5("a=1&b=2&key=k3y"), ComUtils.signaMd5(map));
    }

    @Test
    public void badLoginSignatureStoresNoUser() throws Exception {
        byte[] answer = ("{\"status\":\"0000\",\"msg\":\"登录成功\",\"signature\":\"BAD\",\"data\":"
                + "\"{\\\"id\\\":\\\"1\\\",\\\"loginName\\\":\\\"13800000000\\\",\\\"signKey\\\":\\\"\\\"}\"}")
                .getBytes(StandardCharsets.UTF_8);
        // Binds 8765, the port the in-process server also uses; this class does not extend
        // TestSupport, so no LogisticsServer holds the port.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        http.createContext("/", ex -> {
            // Every path gets the same canned body with the bad signature.
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        http.start();
        try {
            LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertEquals(str(R.string.toast_data_error), toastOf(fill(a, "13800000000", "123456").tvLogin));
            assertEquals("", pref(UrlConstants.USER_LOGINNAME));
            assertEquals("", pref(UrlConstants.USER_ID));
            assertFalse(a.isFinishing());
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            // Stopped in finally so that the port is freed even when an assertion fails.
            http.stop(0);
        }
    }
}

// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: persistent cookies kept in SharedPreferences.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    private static String key(Cookie c) {
        return c.name() + "|" + c.domain() + "|" + c.path();
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : prefs.getAll().values()) {
            // name, value, expiresAt, domain, path, secure, httpOnly, hostOnly
            String[] f = ((String) value).split("\t", -1);
            Cookie.Builder b = new Cookie.Builder().name(f[0]).value(f[1]).expiresAt(Long.parseLong(f[2])).path(f[4]);
            if (Boolean.parseBoolean(f[7])) {
                b.hostOnlyDomain(f[3]);
            } else {
                b.domain(f[3]);
            }
            if (Boolean.parseBoolean(f[5])) {
                b.secure();
            }
            if (Boolean.parseBoolean(f[6])) {
                b.httpOnly();
            }
            cookies.add(b.build());
        }
        return cookies;
    }

    // 会话 cookie 不保存，并替掉同名的旧持久 cookie
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) {
            if (c.persistent()) {
                editor.putString(key(c), c.name() + "\t" + c.value() + "\t" + c.expiresAt() + "\t" + c.domain()
                        + "\t" + c.path() + "\t" + c.secure() + "\t" + c.httpOnly() + "\t" + c.hostOnly());
            } else {
                editor.remove(key(c));
            }
        }
        editor.apply();
    }

    public void remove(Cookie cookie) {
        prefs.edit().remove(key(cookie)).apply();
    }
}

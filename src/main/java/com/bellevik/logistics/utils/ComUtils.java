/*
 * Signs request parameters with MD5. It joins the sorted map entries as key=value&, appends the
 * decrypted user key from preferences, and hashes the result.
 */
package com.bellevik.logistics.utils;

import com.androidlib.utils.AES;
import com.androidlib.utils.DigestUtils;
import com.androidlib.utils.PreferencesUtils;
import com.bellevik.logistics.MyApplication;
import com.bellevik.logistics.constants.UrlConstants;

import java.util.TreeMap;

public class ComUtils {

    /**
     * 签名数据
     *
     * @return
     */
    public static String signaMd5(TreeMap<String, String> map) {

        // Iterating a TreeMap gives keys in ascending order, so the same map always gives the same
        // string. For example, {b=2, a=1} becomes "a=1&b=2&".
        String mapStr = "";
        for (String key : map.keySet()) {
            mapStr += key + "=" + map.get(key) + "&";
        }

        String athFromServer = "";
        try {
            // If reading or decrypting the stored key throws, the stack trace is printed and
            // athFromServer keeps its initial value, so a digest is still returned.
            athFromServer = AES.decryptString(PreferencesUtils.getString(MyApplication.getInstance(), UrlConstants.USER_SIGN_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The trailing & from the loop joins the key part, as in "a=1&b=2&key=…".
        String toMd5 = mapStr + "key=" + athFromServer;

        return DigestUtils.md5(toMd5);
    }
}

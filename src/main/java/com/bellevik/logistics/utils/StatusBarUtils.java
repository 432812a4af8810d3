/*
 * Detects MIUI version 6 or above by reading a system property through reflection.
 */
package com.bellevik.logistics.utils;

public class StatusBarUtils {

    /**
     * ro.miui.ui.version.name 为 V6 及以上时为 true，非 MIUI 为 false
     */
    public static boolean isMiUIV6OrAbove() {
        try {
            String v = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            // "V10" parses to 10 and passes; a non-numeric suffix throws and falls through to
            // false, as does any reflection failure.
            return v != null && v.startsWith("V") && Integer.parseInt(v.substring(1)) >= 6;
        } catch (Exception e) {
            return false;
        }
    }
}

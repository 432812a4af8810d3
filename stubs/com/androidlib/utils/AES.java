// Stand-in for com.androidlib's AES: AES/ECB/PKCS5Padding, fixed key, Base64 text (JDK only; the server shares it).
package com.androidlib.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    private static final byte[] KEY = "b3ll3v1kL0g1st1c".getBytes(StandardCharsets.UTF_8);

    private static byte[] run(int mode, byte[] in) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        return cipher.doFinal(in);
    }

    public static String encryptToBase64(String plain) throws Exception {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decryptString(String base64) throws Exception {
        return new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }
}

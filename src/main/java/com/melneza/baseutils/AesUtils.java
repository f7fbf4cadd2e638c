/*
 * encrypt and decrypt share one key, created once and held by the singleton, and each call builds
 * its own Cipher. encrypt draws a fresh random IV on every call, so the same text encrypts
 * differently each time. decrypt takes the first 16 decoded bytes back off as the IV.
 */
package com.melneza.baseutils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 with the library's own key. The text is Base64 of a random 16-byte IV followed
 * by the cipher text.
 */
public class AesUtils {
    private static final AesUtils INSTANCE = new AesUtils();
    private static final String KEY = "r8Vq2LmZ7xT4nW1k";
    private SecretKeySpec key;

    public static AesUtils getInstance() {
        return INSTANCE;
    }

    /** Prepares the key; encrypt and decrypt prepare it themselves when this was not called. */
    public synchronized void init(Context context) {
        if (key == null) {
            key = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
        }
    }

    /**
     * This static path to the key calls init with a null context, which init does not use, so the
     * key exists even if init was never called.
     */
    private static synchronized SecretKeySpec key() {
        INSTANCE.init(null);
        return INSTANCE.key;
    }

    public static String encrypt(String text) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // copyOf pads the IV with zeros to full length, and arraycopy then fills that tail
            // with the cipher text. For example, 5 bytes of text pad to one 16-byte block, so the
            // result is 32 bytes before Base64.
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Crypto failures come out as unchecked exceptions, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text) {
        try {
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The decoded input must hold at least the 16-byte IV; anything shorter makes
            // IvParameterSpec throw.
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            // Text encrypted with another key, or corrupted, fails at padding and comes out as an
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}

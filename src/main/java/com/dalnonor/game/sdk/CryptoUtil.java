/*
 * Wraps Base64 without line breaks and RSA public-key encryption of a string. encryptRsa runs the
 * key text through decodeBase64, so it must be the Base64 of an X.509 encoded public key. Its
 * output is raw ciphertext bytes that encodeBase64 can turn into text.
 */
package com.dalnonor.game.sdk;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CryptoUtil {
    public static byte[] decodeBase64(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] encryptRsa(String content, String rsaPublicKey) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] keyBytes = decodeBase64(rsaPublicKey);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Input is cut into chunks of at most 117 bytes, each encrypted by its own doFinal call
        // and appended in order. For example, a 300-byte string gives chunks 0–116, 117–233 and
        // 234–299, so three ciphertext blocks. An empty string never enters the loop and yields an
        // empty array.
        int MAX_ENCRYPT_BLOCK = 117;
        // Lengths are counted in bytes of the platform default charset, not in characters, and the
        // same encoding is repeated for every chunk.
        int inputLength = content.getBytes().length;
        int offLen = 0;
        int i = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] byteBuff;
        while (inputLength - offLen > 0) {
            if (inputLength - offLen > MAX_ENCRYPT_BLOCK) {
                byteBuff = cipher.doFinal(content.getBytes(), offLen, MAX_ENCRYPT_BLOCK);
            } else {
                byteBuff = cipher.doFinal(content.getBytes(), offLen, inputLength - offLen);
            }
            out.write(byteBuff, 0, byteBuff.length);
            i++;
            offLen = MAX_ENCRYPT_BLOCK * i;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }
}

/*
 * Checks three parts of the game SDK under Robolectric: CryptoUtil's RSA encryption of long text,
 * ParamEncryptor's folding of request parameters into one encrypted value, and
 * PlatformLoginStore's logout emptying the token held by TokenStore. The RSA test decrypts the
 * output itself with the JDK cipher, so it checks the block layout and not only the length. The
 * login test hands the Robolectric application to Utils.init before it touches either store.
 */
package com.dalnonor.game.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.dalnonor.game.opensdk.AppPlatformConfigVo;
import com.dalnonor.game.opensdk.PlatformIdentityVo;
import com.dalnonor.game.opensdk.PlatformLoginUser;
import com.lzy.okgo.model.HttpParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class SigningAndTokenTest {

    @Test
    public void rsaEncryptsLongContentIn117ByteBlocks() throws Exception {
        // A fresh 1024-bit key gives 128-byte cipher blocks, and with PKCS#1 v1.5 padding each
        // block carries at most 117 bytes of plain text.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        char[] chars = new char[300];
        Arrays.fill(chars, 'x');
        // The JSON is 11 + 300 + 3 = 314 bytes, and 314 / 117 rounds up to 3 blocks, which gives
        // the 3 * 128 = 384 bytes asserted below.
        String content = "{\"token\":[\"" + new String(chars) + "\"]}";

        // The public key is passed as Base64 of its X.509 encoding.
        byte[] encrypted = CryptoUtil.encryptRsa(content, CryptoUtil.encodeBase64(keys.getPublic().getEncoded()));

        assertEquals(3 * 128, encrypted.length);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        // Each 128-byte block is decrypted on its own and the pieces are appended, so the
        // assertion passes only if every block was encrypted separately and in order.
        for (int off = 0; off < encrypted.length; off += 128) {
            plain.write(cipher.doFinal(encrypted, off, 128));
        }
        assertArrayEquals(content.getBytes(), plain.toByteArray());
    }

    @Test
    public void encryptorReplacesAllParamsWithOneCipherText() {
        HttpParams params = new HttpParams();
        params.put("token", "t-42");
        params.put("gameId", "7");

        ParamEncryptor.encryptParams(params);

        assertEquals(Arrays.asList("p"), new ArrayList<>(params.urlParamsMap.keySet()));
        byte[] cipherText = CryptoUtil.decodeBase64(params.urlParamsMap.get("p").get(0));
        // A positive multiple of 128 is the block size that the RSA test above shows for a
        // 1024-bit key.
        assertTrue(cipherText.length > 0 && cipherText.length % 128 == 0);
    }

    @Test
    public void logoutClearsTheTokenWithTheIdentity() {
        Utils.init(RuntimeEnvironment.getApplication());
        PlatformIdentityVo identity = JsonUtil.fromJson("{\"token\":\"t-42\",\"uid\":\"42\"}", PlatformIdentityVo.class);
        // Saving the identity is what puts its token into TokenStore, as the next assertion
        // checks.
        PlatformLoginStore.saveLogin(identity, new PlatformLoginUser().setUid("42"), new AppPlatformConfigVo());
        assertEquals("t-42", TokenStore.getToken());
        assertTrue(PlatformLoginStore.isLoggedIn());

        PlatformLoginStore.clearLogin();

        // After logout getToken must give an empty string, not null.
        assertEquals("", TokenStore.getToken());
        assertFalse(PlatformLoginStore.isLoggedIn());
    }
}

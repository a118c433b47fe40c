// Stand-in for the watch service's side of the API encryption: derives each request's key and iv the way the
// app's ApiEncryption.kt does and runs the same AES/CBC/PKCS5 cipher as its ApiEncrypter.kt.
package stubs.watchservice;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class ApiCrypto {
    final String key;
    final String iv;

    private ApiCrypto(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    static ApiCrypto preLogin(String machineId, String timestamp, String seed) {
        String key = md5(sortedJoin(md5(seed.substring(5, 21)), md5(machineId.substring(8, 24)), md5(timestamp)));
        String iv = md5(sortedJoin(md5(seed.substring(3, 19)), md5(machineId.substring(6, 22)),
                md5(md5(timestamp).substring(9, 25)))).substring(9, 25);
        return new ApiCrypto(key, iv);
    }

    static ApiCrypto postLogin(String token, String secret, String qid, String timestamp, String seed) {
        String key = md5(sortedJoin(md5(seed.substring(0, 16)), token, md5(secret.substring(0, 16)), md5(qid),
                md5(timestamp)));
        String iv = md5(sortedJoin(md5(seed.substring(16, 32)), md5(token.substring(3, 19)),
                md5(secret.substring(16, 32)), md5(md5(qid).substring(6, 22)),
                md5(md5(timestamp).substring(9, 25)))).substring(9, 25);
        return new ApiCrypto(key, iv);
    }

    String encrypt(byte[] plain) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain));
    }

    byte[] decrypt(String base64) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64.trim()));
    }

    private Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    private static String sortedJoin(String... parts) {
        List<String> list = Arrays.asList(parts);
        Collections.sort(list);
        return String.join("", list);
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            String hex = new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)).toString(16);
            while (hex.length() < 32) hex = "0" + hex;
            return hex;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

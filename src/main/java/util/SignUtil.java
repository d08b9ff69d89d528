/*
 * getSign copies the map into a TreeMap to order it by name, joins name=value pairs with &,
 * appends the key, and hashes the UTF-8 bytes.
 */
package util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request's parameters: MD5 (upper-case hex) of "k1=v1&k2=v2&...&key=KEY", with the
 * parameters sorted by name.
 */
public class SignUtil {

    public static String getSign(Map<String, Object> params, String key) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders by String's natural order, so upper-case names sort before lower-case
        // ones. A null name throws.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            // Values are appended as their string form, so a null value becomes "null", and
            // nothing is URL-encoded.
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            // %032X pads with leading zeros, so a digest that begins with zero bytes still gives
            // 32 hex digits.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

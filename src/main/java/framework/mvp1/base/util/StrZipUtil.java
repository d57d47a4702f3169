/*
 * Makes strings shorter for storage or transport and restores them: zip gzips the UTF-8 bytes and
 * Base64-encodes them; unzip reverses each step, so unzip(zip(s)) equals s.
 */
package framework.mvp1.base.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 字符串压缩工具类: gzip of the UTF-8 text, as Base64 (no line breaks).
 */
public class StrZipUtil {

    public static String zip(String str) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes("UTF-8"));
        // close writes the gzip trailer; reading the bytes before it would give incomplete data.
        gzip.close();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String unzip(String str) throws IOException {
        // NO_WRAP matches the encoding done in zip.
        byte[] data = Base64.decode(str, Base64.NO_WRAP);
        GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        // Reads until the stream reports -1, 1024 bytes at a time.
        while ((len = gzip.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        gzip.close();
        // Decodes as UTF-8 to match zip.
        return out.toString("UTF-8");
    }
}

/*
 * Persists Serializable values on disk as one file per key, with one shared instance per folder. A
 * write stores an absolute deadline in milliseconds ahead of the object. A read checks that
 * deadline before deserializing and deletes the file once it has passed. Keys are URL-encoded into
 * file names, and reads, writes and removals are synchronized on the instance.
 */
package framework.mvp1.base.db;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘对象缓存。One file per key under the app's files dir ("ACache"); each file holds the
 * expiry time (ms, -1 = never) followed by the serialized value.
 */
public class ACache {

    /**
     * Keyed by the folder's absolute path; get always builds the same folder for one app, so this
     * holds a single entry.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "ACache");
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * Stores the value with no expiry.
     */
    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    /**
     * Stores the value; it expires saveTime seconds from now (saveTime &lt;= 0: never).
     */
    public synchronized void put(String key, Serializable value, int saveTime) {
        // Seconds become an absolute time: saveTime 60 at now = 1,000,000 ms gives a deadline of
        // 1,060,000. The 1000L keeps the product in long, so a large saveTime can't overflow int.
        long deadline = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : -1;
        // Made again in case the folder was removed after construction, since FileOutputStream
        // won't create it.
        cacheDir.mkdirs();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(newFile(key)));
            out.writeLong(deadline);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            // A half-written file is removed, so a later read can't find a deadline without its
            // object.
            newFile(key).delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * The stored value, or null when there is none, it has expired (the file is then removed) or
     * it can't be read.
     */
    public synchronized Object getAsObject(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        boolean expired = false;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            long deadline = in.readLong();
            // A deadline of -1 never expires. An expired value is never deserialized.
            if (deadline > 0 && System.currentTimeMillis() > deadline) {
                expired = true;
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            // The delete waits until the stream is closed, so the file is no longer open when it
            // is removed.
            if (expired) {
                file.delete();
            }
        }
    }

    public synchronized boolean remove(String key) {
        return newFile(key).delete();
    }

    private File newFile(String key) {
        try {
            return new File(cacheDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Falls back to a name built from the key's hash; every Java platform must support
            // UTF-8, so this branch is not reached in practice.
            return new File(cacheDir, String.valueOf(key.hashCode()));
        }
    }
}

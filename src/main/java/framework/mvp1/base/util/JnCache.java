package framework.mvp1.base.util;

import android.content.Context;

import com.lorberix.agency.app.MyApplication;

import framework.mvp1.base.db.ACache;

import java.io.Serializable;

/**
 * 本地对象缓存. Serializable values on disk (ACache), optionally with a lifetime in seconds.
 */
public class JnCache {

    /**
     * The cached value, or null when missing or expired.
     */
    public static Object getCache(Context context, String key) {
        return ACache.get(context).getAsObject(key);
    }

    public static void saveCache(Context context, String key, Serializable value) {
        ACache.get(context).put(key, value);
    }

    /**
     * Same store as the Context form, through the application context.
     */
    public static void saveCache(String key, Serializable value) {
        saveCache(MyApplication.getApp(), key, value);
    }

    /**
     * The value expires seconds after now.
     */
    public static void saveCache(Context context, String key, Serializable value, int seconds) {
        ACache.get(context).put(key, value, seconds);
    }

    public static void removeCache(Context context, String key) {
        ACache.get(context).remove(key);
    }
}

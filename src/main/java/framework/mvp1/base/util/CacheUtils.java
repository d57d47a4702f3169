package framework.mvp1.base.util;

import android.content.Context;

import framework.mvp1.base.db.ACache;

import java.io.Serializable;

/**
 * 外部缓存数据
 *
 */
public class CacheUtils {

	/**
	 * 保存一个对象
	 * 
	 * @param context
	 * @param key
	 * @param obj
	 * @return
	 */
	public static <T extends Serializable> boolean saveCache(Context context,
			final String key,
			T obj) {
		ACache aCache = ACache.get(context);
		aCache.put(key, obj);
		// Returns true whatever put did.
		return true;
	}

	/**
	 * 返回一个对象
	 * @param context
	 * @param key
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getCache(Context context, final String key) {
		try {
			ACache aCache = ACache.get(context);
			// The cast is unchecked. A type mismatch surfaces as ClassCastException at the
			// caller's assignment, outside this try.
			T obj = (T) aCache.getAsObject(key);
			return obj;
		} catch (Exception e) {
			return null;//如果取出来有问题为null
		}
	}
}

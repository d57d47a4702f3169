package framework.mvp1.base.util;

import android.content.Context;

import com.lorberix.agency.app.MyApplication;

import java.io.File;

/**
 * 缓存路径工具类
 */
public class CachePathUtil {

    /**
     * The folder dir under the app's external files dir (internal files dir when there is no
     * external storage), created if missing. E.g. "pictre", "record", "/crash".
     */
    public static File getCachePathFile(String dir) {
        Context context = MyApplication.getApp();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File file = new File(root, dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}

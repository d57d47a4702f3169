package framework.mvp1.base.exception;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常捕获: writes the stack trace of an uncaught exception to a file in the crash folder,
 * then hands the exception on to the handler that was the default before.
 */
public class CrashExpection implements Thread.UncaughtExceptionHandler {

    private static CrashExpection instance;

    private final Context context;
    private final String crashDir;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private CrashExpection(Context context, String crashDir) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.crashDir = crashDir;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * The one handler; the previous default handler is remembered on the first call.
     */
    public static synchronized Thread.UncaughtExceptionHandler getInstance(Context context, String crashDir) {
        if (instance == null) {
            instance = new CrashExpection(context, crashDir);
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(thread, ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Writes crash_yyyyMMdd_HHmmss.log: time, package, thread and stack trace.
     */
    private void saveCrashInfo(Thread thread, Throwable ex) {
        Date now = new Date();
        File dir = new File(crashDir);
        dir.mkdirs();
        File file = new File(dir, "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(now) + ".log");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(file));
            writer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
            writer.println("package: " + context.getPackageName());
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}

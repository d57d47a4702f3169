/*
 * Does the process-wide setup that runs before any screen. Class loading first registers the
 * default pull-to-refresh header and footer, and attachBaseContext installs multidex. onCreate
 * then stores the singleton, picks the video player backend and calls init. init installs the
 * crash handler, starts the X5 web core, starts DataService and sets up JPush push messaging.
 * getHelper hands out one lazily created DatabaseHelper that is shared by all callers.
 */
package com.lorberix.agency.app;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.lorberix.agency.app.module.other.service.DataService;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.smtt.sdk.QbSdk;

import framework.mvp1.base.db.orm.DatabaseHelper;
import framework.mvp1.base.exception.CrashExpection;
import framework.mvp1.base.util.CachePathUtil;

import java.io.File;

public class MyApplication extends MultiDexApplication {
    static {
        // Runs when the class is loaded, before any SmartRefreshLayout is inflated, so every
        // layout without its own header or footer gets these Classics ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    /**
     * Set in onCreate, so getApp returns null if it is called before the application has been
     * created.
     */
    private static MyApplication instance; //application的静态实例

    public static MyApplication getApp() {
        return instance;
    }

    /**
     * 绑定上下文
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that classes in secondary dex files can be loaded before
        // onCreate runs any code that needs them.
        MultiDex.install(this);
    }

    /**
     * 创建application
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Must be configured before any video view is used, so that playback goes through the
        // platform MediaPlayer factory.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build());


        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //初始化
        Thread.setDefaultUncaughtExceptionHandler(
                CrashExpection.getInstance(this, CachePathUtil.getCachePathFile(File.separator + "crash").getAbsolutePath()));
        // Runs after the crash handler is installed, so an uncaught exception from here on reaches
        // CrashExpection, which writes under the cache "crash" folder.
        initX5();
        initDataService();
        initJpush();
    }


    private void initJpush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }


    private void initX5() {
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Starts X5 initialisation with the callback below; only the view-init result is logged,
        // and core completion is ignored.
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    private void initDataService() {
        // From API 26 the platform limits service starts from the background, so the foreground
        // start variant is used there.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(DataService.getIntent(this));
        } else {
            startService(DataService.getIntent(this));
        }
    }

    /**
     * 获取全局数据库实例
     */
    public synchronized DatabaseHelper getHelper() {
        // The first call creates the helper and every later call returns that same instance;
        // because the method is synchronized, concurrent first calls wait rather than each
        // building a helper.
        if (dbinstance == null) {//避免重复生成
            synchronized (DatabaseHelper.class) {
                if (dbinstance == null) {
                    dbinstance = new DatabaseHelper(this);
                }
            }
        }
        return dbinstance;
    }

    private DatabaseHelper dbinstance;//数据库 全局类

}

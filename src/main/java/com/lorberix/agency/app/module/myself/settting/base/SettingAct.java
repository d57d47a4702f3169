/*
 * Each tap is routed by view id through onClick, and the framework's lifecycle hooks set the
 * layout, the presenter, the title and the version label. The cache label comes from summing the
 * internal and external cache directories; clearing empties both directories and then measures
 * them again. Logout is a request sent through the presenter, and only its success callback drops
 * the local session. The version check reports its outcome through the callbacks it is given.
 */
package com.lorberix.agency.app.module.myself.settting.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorberix.agency.BuildConfig;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.myself.login.LoginAct;
import com.lorberix.agency.app.module.myself.settting.base.model.SettingModel;
import com.lorberix.agency.app.module.myself.settting.base.presenter.SettingPresenter;
import com.lorberix.agency.app.module.myself.settting.base.view.SettinView;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.constant.ACEConstant;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.net.NET_URL;
import framework.mvp1.base.util.CheckUpdatesVersionUtil;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.JnCache;
import framework.mvp1.base.util.T;
import framework.mvp1.views.pop.PopupVersionSelectView;

import java.io.File;
import java.util.Locale;

/**
 * 「设置」: shows the size of the app's cache and clears it, shows the version and checks for a
 * newer one, opens the system's notification and battery-optimisation settings for the app and
 * the two agreements, and logs out (Login/logout, then the local token and profile are dropped
 * and the login screen opens).
 */
public class SettingAct extends MvpAct<SettinView, SettingModel, SettingPresenter> implements SettinView {

    /**
     * Shows the combined size of both cache directories in megabytes; each call to showCacheSize
     * rewrites it.
     */
    @BindView(R.id.tv_cache)
    TextView tvCache;
    /**
     * Filled in viewInitialization and also handed to doVersionCheck together with the listener.
     */
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public int setR_Layout() {
        return R.layout.act_setting;
    }

    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        setTitle("设置");
        setBackPress();
        // A version name of 2.1.0, for example, shows as "V2.1.0".
        tv_version.setText("V" + BuildConfig.VERSION_NAME);
    }

    @Override
    public void doBusiness() {
        // Fills the cache label when the screen starts; clearing the cache refreshes it again
        // through the same method.
        showCacheSize();
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_cacha:
                // Only the contents are deleted and the directories stay, so showCacheSize can
                // measure them right after; anything that failed to delete is still counted, while
                // the toast appears either way.
                deleteContents(getCacheDir());
                deleteContents(getExternalCacheDir());
                showCacheSize();
                T.showShort(this, "缓存已清除");
                break;
            case R.id.ll_version:
                // The outcome arrives only through these callbacks; declining the update does
                // nothing.
                CheckUpdatesVersionUtil.getInstance().doVersionCheck(this, tv_version, new PopupVersionSelectView.ISelectUpdate() {
                    @Override
                    public void erro() {
                        T.showShort(SettingAct.this, "检查更新失败");
                    }

                    @Override
                    public void doNotUpdate() {
                        T.showShort(SettingAct.this, "已是最新版本");
                    }

                    @Override
                    public void agreeUpdate() {
                        CheckUpdatesVersionUtil.getInstance().readyDownload(SettingAct.this);
                    }

                    @Override
                    public void disagreeUpdate() {

                    }
                });
                break;
            case R.id.tv_outlogin:
                doLogout();
                break;
            case R.id.ll_notification:
                Intent notification;
                // From API 26 the app's own notification page is opened by package extra; older
                // versions fall back to the app-details page, addressed by a package URI.
                if (Build.VERSION.SDK_INT >= 26) {
                    notification = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    notification.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else {
                    notification = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                }
                startActivity(notification);
                break;
            case R.id.ll_yonghu_xieyi:
                FazH5WebAct.startAct(this, NET_URL.H5_SHOW_USER_PROTOCOL, "用户协议", "");
                break;
            case R.id.ll_yinsi_xieyi:
                FazH5WebAct.startAct(this, NET_URL.H5_SHOW_SECERTY_PROTOCOL, "隐私政策", "");
                break;
            case R.id.ll_battle:
                // Keeps the data socket running in the background: the system list of apps
                // exempt from battery optimisation.
                if (Build.VERSION.SDK_INT >= 23) {
                    // The exemption list exists from API 23, so on older versions the tap does
                    // nothing.
                    startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tells the server, then forgets the token and the cached profile and opens the login screen.
     */
    private void doLogout() {
        // Only onSuccess acts, and onError is empty, so a failed request leaves the token and
        // profile in place and the screen stays open.
        presenter.doCommRequest(new REQ_Factory.POST_DOLOGOUT_REQ(), true, true, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse response) {
                return response.msg;
            }

            @Override
            public void onSuccess(String msg) throws Exception {
                // The token and cached profile are removed before the login screen is started.
                FTokenUtils.doLogout(SettingAct.this);
                JnCache.removeCache(SettingAct.this, ACEConstant.ACE_USERINFO_KEY);
                gotoActivity(LoginAct.class, true);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void showCacheSize() {
        // A missing external cache directory (null) counts as 0 bytes through folderSize.
        long size = folderSize(getCacheDir()) + folderSize(getExternalCacheDir());
        // 3,670,016 bytes gives 3670016 / 1024 / 1024 = 3.5, shown as "3.50MB"; the default locale
        // chooses the decimal separator.
        tvCache.setText(String.format(Locale.getDefault(), "%.2fMB", size / 1024f / 1024f));
    }

    /**
     * Recursive: a file gives its length and a directory the sum of its children; null, missing,
     * or unlistable entries (listFiles returning null) give 0.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir, keeping dir itself.
     */
    private static void deleteContents(File dir) {
        // Covers an unavailable external cache directory.
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Directories are emptied first because File.delete fails on a non-empty
                // directory; its result is ignored, so anything left over is simply counted by the
                // next showCacheSize.
                if (child.isDirectory()) {
                    deleteContents(child);
                }
                child.delete();
            }
        }
    }
}

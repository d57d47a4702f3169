/*
 * Checks, downloads and installs app updates through one shared instance. doVersionCheck sends the
 * version request, turns the answer into a JSONObject and compares its versionCode with the
 * installed one. When the answer is newer, it stores the APK url in downloadUrl and shows the
 * popup. readyDownload reads that url, so it only works after a check that found a newer version.
 * The download reports back through DownloadUtil callbacks, which hide the loading dialog and then
 * either start the installer or show a toast.
 */
package framework.mvp1.base.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.views.pop.PopupVersionSelectView;

import java.io.File;

/**
 * 版本更新工具类. Asks the server for the newest version (index/index, data = {versionCode,
 * versionName, url, content}), offers it when it is newer than the installed one, and downloads
 * and installs the APK on request.
 */
public class CheckUpdatesVersionUtil {

    /**
     * Created on first use by getInstance; the single instance keeps downloadUrl from the check
     * until the download.
     */
    private static CheckUpdatesVersionUtil instance;

    /**
     * APK url of the newest version found by the last check.
     */
    private String downloadUrl;

    /**
     * Synchronized, so two threads calling it first at the same time cannot create two instances,
     * each with its own downloadUrl.
     */
    public static synchronized CheckUpdatesVersionUtil getInstance() {
        if (instance == null) {
            instance = new CheckUpdatesVersionUtil();
        }
        return instance;
    }

    /**
     * A newer version shows PopupVersionSelectView over anchor (its buttons reach agreeUpdate or
     * disagreeUpdate); otherwise doNotUpdate; a failed request or answer reaches erro.
     */
    public void doVersionCheck(final Activity activity, final View anchor, final PopupVersionSelectView.ISelectUpdate selectUpdate) {
        // doMap runs first and turns the raw response into the JSONObject that onSuccess receives.
        BasePresent.doStaticCommRequest(activity, new REQ_Factory.GET_APPVERSION_REQ(), false, false,
                new BasePresent.DoCommRequestInterface<BaseResponse, JSONObject>() {
                    @Override
                    public void doStart() {
                    }

                    @Override
                    public JSONObject doMap(BaseResponse response) {
                        return JSONObject.parseObject(response.datas);
                    }

                    @Override
                    public void onSuccess(JSONObject data) throws Exception {
                        if (data == null) {
                            selectUpdate.erro();
                            return;
                        }
                        // getIntValue gives 0 for a missing versionCode, so such an answer never
                        // counts as newer. Example: server 12 against installed 11 shows the
                        // popup; 11 against 11 reaches doNotUpdate.
                        if (data.getIntValue("versionCode") > getVersionCode(activity)) {
                            // Stored before the finishing check, so the url is kept even when no
                            // popup appears.
                            downloadUrl = data.getString("url");
                            // A finishing activity gets neither a popup nor any selectUpdate
                            // callback.
                            if (activity.isFinishing()) {
                                return;
                            }
                            final PopupVersionSelectView pop = new PopupVersionSelectView(activity,
                                    data.getString("versionName"), data.getString("content"), selectUpdate);
                            // Showing is queued on the anchor's message queue, so finishing is
                            // checked again when it runs.
                            anchor.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!activity.isFinishing()) {
                                        pop.showPop(anchor);
                                    }
                                }
                            });
                        } else {
                            selectUpdate.doNotUpdate();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        selectUpdate.erro();
                    }
                });
    }

    /**
     * Downloads the APK of the last check into the "download" folder while the loading dialog
     * shows, then opens the system installer on it.
     */
    public void readyDownload(final Activity activity) {
        // Null or empty when no check has found a newer version yet.
        if (ToolUtils.isNull(downloadUrl)) {
            T.showShort(activity, "下载地址无效");
            return;
        }
        LoadingUtils.getLoadingUtils().showLoadingView(activity);
        DownloadUtil.get().download(downloadUrl, "download", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                // The listener may be called off the main thread; the dialog, toast and installer
                // start all run on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingUtils.getLoadingUtils().hideLoadingView(activity);
                        installApk(activity, file);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingUtils.getLoadingUtils().hideLoadingView(activity);
                        T.showShort(activity, "下载失败");
                    }
                });
            }
        });
    }

    /**
     * From API 24 the file goes through the app's FileProvider ("&lt;package&gt;.fileprovider").
     */
    private void installApk(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the installer start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                // Without this grant the installer could not read the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            T.showShort(activity, "安装失败");
        }
    }

    /**
     * versionCode is deprecated in favour of a long version code; the int value is enough for the
     * comparison above.
     */
    @SuppressWarnings("deprecation")
    private static int getVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With 0 here, any positive server versionCode counts as newer.
            return 0;
        }
    }
}

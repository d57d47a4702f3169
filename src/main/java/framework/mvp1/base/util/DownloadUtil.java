/*
 * Downloads one URL to a file with OkHttp and reports the result through a listener. download
 * queues the request, and OkHttp's callback then either reports failure or streams the body in
 * 2048-byte chunks into a file named after the URL's last path segment. While streaming it reports
 * percent progress, then success or failure, and it closes both streams in every case.
 */
package framework.mvp1.base.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载工具类
 */
public class DownloadUtil {
    /**
     * Created on the first get() call and reused afterwards, so all downloads share one
     * OkHttpClient.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil () {
        okHttpClient = new OkHttpClient();
    }

    /**
     *
     * @param url 下载连接
     * @param destFileDir 下载的文件储存目录
     * @param listener 下载监听
     */
    public void download( final String url, final String destFileDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, so the
        // listener is called off the caller's thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure( Call call,  IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse( Call call,  Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                String savePath=CachePathUtil.getCachePathFile(destFileDir).getPath();
                try {
                    is = response.body().byteStream();
                    // A non-2xx response is reported as a failure before any file is created; the
                    // finally block still closes the stream taken above.
                    if (!response.isSuccessful()) {
                        listener.onDownloadFailed();
                        return;
                    }
                    // contentLength is -1 when the length is unknown, and the total > 0 test below
                    // then skips progress reports.
                    long total = response.body().contentLength();
                    File file = new File(savePath, getNameFromUrl(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Truncated percent of bytes so far: 1024 of 4096 bytes gives 0.25 *
                            // 100 = 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Returns the text after the last slash, so .../files/app.apk gives app.apk; with no slash,
     * lastIndexOf gives -1 and the whole string is returned.
     */
    private String getNameFromUrl( String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public interface  OnDownloadListener {
         void onDownloadSuccess( File file);
         void onDownloading(int progress);
         void onDownloadFailed();
    }
}

package com.lorberix.agency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.sun.net.httpserver.HttpServer;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepostTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @Test
    public void explore() throws Exception {
        String article = "{\"data\":{\"title\":\"楼市新政解读\",\"source\":\"财经日报\",\"content\":\"<p>新政出台。</p><img src='x.png'>\"}}";
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", ex -> {
            byte[] body = article.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        page.start();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity main = null;
        try { main = AppHost.startLoggedIn(); } catch (Throwable t) { System.out.println("calls " + server.calls + " toast " + ShadowToast.getTextOfLatestToast()); throw t; }
        main.findViewById(R.id.ll_wenzhang).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_zhuangzai).performClick();
        Activity zz = AppHost.next();
        AppHost.idle(1000);
        AppHost.snap(zz, "repost-link");
        ((EditText) zz.findViewById(R.id.et_link)).setText("https://m.toutiao.com/is/abc/");
        zz.findViewById(R.id.tv_get_article).performClick();
        WebView web = zz.findViewById(R.id.webview);
        System.out.println("client " + web.getWebViewClient() + " view " + web.getView());
        String url = "http://127.0.0.1:" + page.getAddress().getPort() + "/2/article/info/v2/?id=1";
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (p, m, a) -> "getUrl".equals(m.getName()) ? Uri.parse(url) : null);
        web.getWebViewClient().shouldInterceptRequest(web, request);
        web.getWebViewClient().onPageFinished(web, "https://m.toutiao.com/is/abc/");
        shadowOf((android.webkit.WebView) web.getView()).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"logo\":\"\",\"title\":\"\",\"source\":\"\"}");
        AppHost.idle(500);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        Activity create = AppHost.next();
        AppHost.idle(1000);
        AppHost.snap(create, "repost-create");
        create.findViewById(R.id.rl_img).performClick();
        AppHost.idle(300);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("dialog " + dialog);
        android.widget.ListView lv = (android.widget.ListView) findList(dialog.getWindow().getDecorView());
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        System.out.println("pick " + pick);
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.jpg");
        Bitmap b = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF8844CC);
        try (FileOutputStream out = new FileOutputStream(img)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        AppHost.idle(1500);
        ((EditText) create.findViewById(R.id.tv_laiyuan)).setText("转自财经日报");
        AppHost.snap(create, "repost-create2");
        create.findViewById(R.id.tv_fabu).performClick();
        AppHost.waitFor(create::isFinishing);
        System.out.println("articles " + server.table("marketing.news.article"));
        System.out.println("calls " + server.calls);
        zz.finish();
        main.findViewById(R.id.tv_more_pindao).performClick();
        Activity news = AppHost.next();
        AppHost.idle(1500);
        AppHost.snap(news, "repost-news");
        page.stop(0);
    }

    static android.view.View findList(android.view.View v) {
        if (v instanceof android.widget.ListView) return v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) { android.view.View f = findList(((android.view.ViewGroup) v).getChildAt(i)); if (f != null) return f; }
        return null;
    }
}

/*
 * Plays the repost flow with two servers. A StubServer serves the app's backend and is shared by
 * all tests through the class-level setup. A per-test HttpServer on loopback serves the article
 * JSON and a JPEG logo. repost() drives the shortcut and the link screen, then plays the web
 * page's side by hand: it calls the WebView client's request hook with a fake request for the
 * article API and answers the page's evaluated script with a JSON string, after which the edit
 * screen opens. Because the backend keeps its tables across tests, articles are looked up by title
 * or content.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.home.workbench.zhuanzai.create.CreateZhuanZaiAct;
import com.sun.net.httpserver.HttpServer;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import framework.mvp1.base.util.JnCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * Reposting an article from the app's start, logged in: the workbench's article shortcut, a
 * pasted link whose page the test plays (the article JSON its "info/v2/" request answers, and the
 * result of the spider script handed to the app's own callback), a new logo picked from the
 * gallery and uploaded or the page's own logo fetched and uploaded, publishing, and the article
 * listed in the news; an empty title refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepostTest {

    /**
     * Shared by every test in the class, so published articles accumulate from one test to the
     * next.
     */
    private static StubServer server;
    /** Plays the article's site on loopback. */
    private HttpServer site;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopSite() {
        // repost() binds a new site on each call, so each one is freed after its test.
        site.stop(0);
    }

    /** From the workbench to the edit screen of the article behind a pasted link. */
    private Activity repost(String title, String content, boolean pageLogo) throws Exception {
        // A small solid-colour JPEG, served for any path ending in ".jpg" and used as the page's
        // own logo.
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Bitmap drawn = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        drawn.eraseColor(0xFF2266AA);
        drawn.compress(Bitmap.CompressFormat.JPEG, 90, picture);
        // The article JSON served for every other path. Its source "财经日报" is what the edit screen
        // is checked to show.
        JSONObject data = new JSONObject().fluentPut("title", title).fluentPut("source", "财经日报").fluentPut("content", content);
        byte[] article = new JSONObject().fluentPut("data", data).toJSONString().getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back later with
        // getAddress().getPort().
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            // The response is chosen by path suffix. "/logo.jpg" gets the picture, and
            // "/article/info/v2/" gets the article JSON.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".jpg") ? picture.toByteArray() : article;
            // The body length is given up front, so the response is sent with a fixed length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();

        Activity main = AppHost.startLoggedIn();
        main.findViewById(R.id.ll_wenzhang).performClick();
        PosterTest.popup().getContentView().findViewById(R.id.ll_zhuangzai).performClick();
        Activity repost = AppHost.next();
        // The test waits until the spider script is in JnCache before pasting the link.
        assertTrue("the spider script is loaded", AppHost.waitFor(() -> JnCache.getCache(repost, "spider") != null));
        ((EditText) repost.findViewById(R.id.et_link)).setText("https://m.toutiao.com/is/abc/");
        repost.findViewById(R.id.tv_get_article).performClick();

        WebView page = repost.findViewById(R.id.webview);
        // Points at the loopback site under a path containing "info/v2/", so the app's fetch of
        // this URL gets the article JSON.
        Uri api = Uri.parse("http://127.0.0.1:" + site.getAddress().getPort() + "/article/info/v2/?id=1");
        // The dynamic proxy answers getUrl and returns null for every other method. This works
        // only while the client reads nothing else from the request.
        page.getWebViewClient().shouldInterceptRequest(page, (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> "getUrl".equals(method.getName()) ? api : null));
        // No real page loads, so the page-finished callback is invoked by hand. The script it
        // evaluates is answered on the next line.
        page.getWebViewClient().onPageFinished(page, "https://m.toutiao.com/is/abc/");
        // The page's script found no title or source, and a logo only where the page gives one.
        String logo = pageLogo ? "http://127.0.0.1:" + site.getAddress().getPort() + "/logo.jpg" : "";
        // Completes the last evaluateJavascript call with the script's result. An empty logo
        // string means the page offered none.
        shadowOf((android.webkit.WebView) page.getView()).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("{\"logo\":\"" + logo + "\",\"title\":\"\",\"source\":\"\"}");
        Activity edit = AppHost.next();
        assertTrue(edit instanceof CreateZhuanZaiAct);
        // The script returned an empty source, so the source shown must come from the article
        // JSON.
        assertEquals("财经日报", ((EditText) edit.findViewById(R.id.tv_laiyuan)).getText().toString());
        return edit;
    }

    @Test
    public void aRepostedArticleWithAPickedLogoIsPublished() throws Exception {
        Activity edit = repost("楼市新政解读", "<p>新政出台。</p>", false);
        edit.findViewById(R.id.rl_img).performClick();
        AppHost.idle(300);
        // The album entry is found by its label in the latest dialog and clicked through its
        // ListView parent at position 1.
        View album = PosterTest.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.type_select_album));
        ((ListView) album.getParent()).performItemClick(album, 1, 1);
        // The gallery intent is captured, not run. The file URI of a freshly written JPEG is fed
        // back as its result.
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF8844CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageView logo = edit.findViewById(R.id.iv_logo);
        // The wait ends only when a bitmap is shown whose sampled pixel has green below 120. The
        // picked photo's green channel, 0x44 = 68, meets this.
        assertTrue("the uploaded logo shows", AppHost.waitFor(() -> logo.getDrawable() instanceof BitmapDrawable
                && Color.green(((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(10, 10)) < 120));
        ((EditText) edit.findViewById(R.id.tv_laiyuan)).setText("转自财经日报");
        AppHost.snap(edit, "repost-edit");

        edit.findViewById(R.id.tv_fabu).performClick();
        assertTrue(AppHost.waitFor(edit::isFinishing));
        // The article is found by title because the shared server also holds articles from the
        // other tests.
        JSONObject article = server.table("marketing.news.article").stream()
                .filter(a -> "楼市新政解读".equals(a.getString("title"))).findFirst().get();
        assertEquals("转自财经日报", article.getString("source"));
        // The "uploads/" prefix shows the logo was uploaded to the backend rather than kept as the
        // site's URL.
        assertTrue(article.getString("logo").startsWith("uploads/"));
    }

    @Test
    public void anArticleWhosePageGivesALogoIsUploadedPublishedAndListed() throws Exception {
        Activity edit = repost("二手房成交回暖", "<p>成交回暖。</p>", true);
        edit.findViewById(R.id.tv_fabu).performClick();
        // No logo is picked here, so this single wait covers both uploading the page's logo and
        // publishing.
        assertTrue("published after the page's logo is uploaded", AppHost.waitFor(edit::isFinishing));
        JSONObject article = server.table("marketing.news.article").stream()
                .filter(a -> "二手房成交回暖".equals(a.getString("title"))).findFirst().get();
        assertTrue(article.getString("logo").startsWith("uploads/"));

        AppHost.main.findViewById(R.id.tv_more_pindao).performClick();
        Activity news = AppHost.next();
        // The news screen's channels load asynchronously. The reposts channel is found by its
        // title and selected without animation.
        assertTrue(AppHost.waitFor(() -> HomeTest.homeTabs(news).contains("转载")));
        ((androidx.viewpager.widget.ViewPager) news.findViewById(R.id.viewpager)).setCurrentItem(HomeTest.homeTabs(news).indexOf("转载"), false);
        assertTrue("listed in the reposts' channel", AppHost.waitFor(() -> PosterTest.byText(news.getWindow().getDecorView(), "二手房成交回暖") != null));
        AppHost.idle(500);
        AppHost.snap(news, "repost-listed");
    }

    @Test
    public void publishingWithAnEmptyTitleIsRefused() throws Exception {
        Activity edit = repost("", "<p>无标题</p>", false);
        edit.findViewById(R.id.tv_fabu).performClick();
        assertTrue(AppHost.waitFor(() -> "请填写文章标题".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(edit.isFinishing());
        // Matches on content because the title is empty. String.valueOf turns a missing content
        // into "null" instead of throwing.
        assertTrue("nothing was published", server.table("marketing.news.article").stream()
                .noneMatch(article -> String.valueOf(article.get("content")).contains("无标题")));
    }
}

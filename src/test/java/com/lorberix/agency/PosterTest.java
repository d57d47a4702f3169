/*
 * Drives the app under Robolectric with native graphics against one StubServer started for the
 * whole class. Each test creates its records with server.create before starting the app, then
 * walks the screens by clicking. byText and tap find a view by its exact text and click the
 * nearest clickable ancestor, popup reads the newest PopupWindow, and tapFirstRow waits for a
 * RecyclerView to fill, opens its first row and returns the activity that row starts. poster waits
 * until the poster screen's ImageView holds a BitmapDrawable and returns that bitmap, and the
 * tests then probe its pixels with getPixel and count.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.bill.detail.HouseBillDetailAct;
import com.lorberix.agency.app.module.house.bill.list.HouseBillListAct;
import com.lorberix.agency.app.module.house.haibaoyingxiao.HaiBaoYingXiaoAct;
import com.lorberix.agency.app.module.house.haibaoyingxiao.haibaoesf.HaibaoSearchEsfAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.views.pop.PopArticleShareView;
import com.lorberix.agency.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.function.IntPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stub.server.StubServer;

/**
 * Posters from the app's start, logged in: composed for a house created in the stand-in from a
 * listing's share sheet, then saved and shared through WeChat (the test plays WeChat); composed
 * from the workbench's poster shortcut by picking a house, every element type drawn; by a
 * community search; and for an article from the article share sheet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterTest {

    /**
     * Set once before any test runs and used by house(), by the article test and by the
     * share-record check; nothing in this class clears it between tests.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    /** A PNG of one colour as a data URL, the way an image URL is stored. */
    static String picture(int color) {
        // A 300 by 240 ARGB bitmap filled with a single colour, so a test can later compare any
        // pixel of the drawn image with that exact value, as the cover check does with 0xFF2E8B57.
        Bitmap bitmap = Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the colour decodes unchanged; the quality argument of 100 has no
        // effect for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the Base64 on one line, because a data URL cannot contain line breaks.
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** A collected sale listing with a green cover and a red photo. */
    private static JSONObject house() {
        // transaction_type '1' is the sale type, and is_collection '1' marks the house as
        // collected; 翠湖花园 is the community the search test types. The cover and the single photo
        // get different colours so the cover can be told apart on the poster, and these two images
        // are the 2 pictures the poster screen offers.
        return server.create("houseinformation", JSON.parseObject("{transaction_type:'1',type:'dwelling',building_area:'89',"
                + "room:'3',hall:'2',communityInformation:{community_name:'翠湖花园'},buildingManage:{building_name:'1栋'},"
                + "unitManage:{unit_name:'2单元'},roomManage:{room_name:'301'},sellingPrice:{price:'300',unit_price:'33708'},"
                + "housingCollection:{is_collection:'1'},entry_person:'张经纪',share_url:'http://127.0.0.1/h5/house'}")
                .fluentPut("cover_image", picture(0xFF2E8B57))
                .fluentPut("housingImageManage", JSON.parseArray("[{image:'" + picture(0xFFB22222) + "'}]")));
    }

    /**
     * Depth-first search that checks a view before its children, and children in index order, and
     * returns the first TextView or subclass whose text equals the string exactly; returns null
     * when nothing matches.
     */
    static View byText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group skips the
        // loop and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row or item that shows the text. */
    static void tap(View root, String text) {
        View view = byText(root, text);
        // Fails with the searched text as the message when no view shows it, instead of a
        // NullPointerException further down.
        assertNotNull(text, view);
        // The text view inside a row or list item usually has no listener of its own, so this
        // climbs the parents until one has a listener and clicks that one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static PopupWindow popup() {
        // Robolectric records the popup windows shown anywhere in the application; this returns
        // the most recent one, so each call has to come after the click that opens the wanted
        // popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the first row of the activity's list. */
    private static Activity tapFirstRow(Activity activity, int list) throws Exception {
        RecyclerView rows = activity.findViewById(list);
        // Rows may not be laid out yet when the activity has just started; getChildAt(0) is only
        // reliable after this wait passes.
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).performClick();
        // Returns whichever activity the click started, as AppHost.next reports it; callers check
        // its type themselves.
        return AppHost.next();
    }

    /** The poster screen once its poster is drawn, and the composed poster. */
    private static Bitmap poster(Activity detail, String name) throws Exception {
        assertTrue(detail instanceof HouseBillDetailAct);
        ImageView bill = detail.findViewById(R.id.bill_iv);
        // The ImageView holds a BitmapDrawable only once a poster has been set on it, so this wait
        // separates a composed poster from any earlier drawable or none.
        assertTrue("the poster is composed", AppHost.waitFor(() -> bill.getDrawable() instanceof BitmapDrawable));
        AppHost.idle(300);
        AppHost.snap(detail, name);
        AppHost.snap(bill, name + "-composed");
        // The drawable's own bitmap is returned, so pixel checks read the poster at its composed
        // size rather than the scaled size on screen.
        return ((BitmapDrawable) bill.getDrawable()).getBitmap();
    }

    @Test
    public void aPosterForAListingIsComposedSavedAndShared() throws Exception {
        // Created before the app starts, so the main screen's listing list already includes it.
        JSONObject house = house();
        Activity main = AppHost.startLoggedIn();
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.rv_zhutui_fangyuan) != null));
        RecyclerView listings = main.findViewById(R.id.rv_zhutui_fangyuan);
        assertTrue(AppHost.waitFor(() -> listings.getChildCount() > 0));
        // Opens the share popup of the first listing row.
        listings.getChildAt(0).findViewById(R.id.iv_share).performClick();
        // 分享海报 is the share popup's poster entry; it opens the template list for a sale.
        tap(popup().getContentView(), "分享海报");
        Activity list = AppHost.next();
        assertTrue(list instanceof HouseBillListAct);
        Activity detail = tapFirstRow(list, R.id.rcv);
        AppHost.snap(list, "poster-templates-of-a-sale");
        poster(detail, "poster-of-a-listing");
        // 2 pictures: the cover_image and the one housingImageManage photo created in house().
        assertEquals("the cover and the photo are offered", 2, ((RecyclerView) detail.findViewById(R.id.rv_house_img)).getAdapter().getItemCount());

        detail.findViewById(R.id.tv_btn).performClick();
        View sheet = popup().getContentView();
        // The copy field first shows the label 文案 and is replaced once a copy text loads; waiting
        // for that keeps the copy step from reading the label.
        assertTrue(AppHost.waitFor(() -> !"文案".equals(((TextView) sheet.findViewById(R.id.paperwork_tv)).getText().toString())));
        sheet.findViewById(R.id.iv_select_wenan).performClick();
        // Picks one copy text in the selector popup; the same text is then expected on the
        // clipboard.
        tap(popup().getContentView(), "好房不等人，扫码看房，预约带看。");
        sheet.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("好房不等人，扫码看房，预约带看。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The save is confirmed through the media-scanner broadcast the app sends, whose data URI
        // is the written file's path.
        tap(sheet, "保存图片");
        // get() fails the test with NoSuchElementException when no scan broadcast was sent.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(sent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())).findFirst().get();
        File saved = new File(scan.getData().getPath());
        assertEquals("fangyuan", saved.getParentFile().getName());
        assertTrue("the poster was written", saved.length() > 0);

        // Installed only after saving, before the share sheet is opened again for WeChat.
        installWeChat();
        detail.findViewById(R.id.tv_btn).performClick();
        tap(popup().getContentView(), "微信好友");
        // The SDK starts an activity in the WeChat package; the request in its extras carries the
        // transaction the response has to echo.
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // errCode 0 marks the share as successful.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        resp.transaction = new SendMessageToWX.Req(toWeChat.getExtras()).transaction;
        Bundle answer = new Bundle();
        // The response is written into a Bundle the same way the SDK serialises it.
        resp.toBundle(answer);
        // Starting WXEntryActivity with that bundle plays WeChat returning to the app; the
        // activity finishes once it has handled the response.
        Activity callback = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(detail, WXEntryActivity.class).putExtras(answer)).setup().get();
        assertTrue(AppHost.waitFor(callback::isFinishing));
        // Handling the successful response stores a share record on the server with share_id 1,
        // type poster and job_number A1001.
        JSONObject record = server.table("share.record").get(0);
        assertEquals("1", record.getString("share_id"));
        assertEquals("poster", record.getString("type"));
        assertEquals("A1001", record.getString("job_number"));
    }

    /** Plays an installed WeChat: its package, signed with the certificate the SDK checks. */
    private static void installWeChat() throws Exception {
        // Reads the SDK's own class file bytes and takes the first long hex run that begins with a
        // fixed prefix as the installed package's signature, so the signature is the one found in
        // the SDK.
        byte[] sdk = IWXAPI.class.getResourceAsStream("WXApiImplComm.class").readAllBytes();
        // ISO_8859_1 maps every byte to one character, so the regex can scan arbitrary class bytes
        // without decoding errors.
        Matcher certificate = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(sdk, StandardCharsets.ISO_8859_1));
        // Fails when the SDK class holds no such run.
        assertTrue(certificate.find());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(certificate.group())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The workbench's poster shortcut, a template, then a house to put on it. */
    private static Activity pickHouse(Activity main) throws Exception {
        // ll_haibao is the workbench's poster shortcut; it opens the template list.
        main.findViewById(R.id.ll_haibao).performClick();
        Activity list = AppHost.next();
        RecyclerView templates = list.findViewById(R.id.rcv);
        // Exactly two templates are expected from this entry.
        assertTrue(AppHost.waitFor(() -> templates.getChildCount() == 2));
        // The first template opens HaiBaoYingXiaoAct, where the house is chosen.
        Activity pick = tapFirstRow(list, R.id.rcv);
        assertTrue(pick instanceof HaiBaoYingXiaoAct);
        return pick;
    }

    /**
     * Counts the pixels in the half-open rectangle from left to right and from top to bottom that
     * pass the predicate. For example 255..355 by 530..630 scans 100 × 100 = 10000 pixels.
     * getPixel throws if the rectangle reaches outside the bitmap.
     */
    private static int count(Bitmap poster, int left, int top, int right, int bottom, IntPredicate pixel) {
        int found = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                found += pixel.test(poster.getPixel(x, y)) ? 1 : 0;
            }
        }
        return found;
    }

    @Test
    public void aHousePickedForATemplateGetsEveryElementDrawn() throws Exception {
        // Only the record is needed; the return value is unused because the picker lists the house
        // itself.
        house();
        Activity pick = pickHouse(AppHost.startLoggedIn());
        AppHost.idle(500);
        AppHost.snap(pick, "poster-pick-a-house");
        Bitmap poster = poster(tapFirstRow(pick, R.id.recycler), "poster-of-a-picked-house");

        // The pixel positions below assume this width, so it is checked first.
        assertEquals(375, poster.getWidth());
        // The exact cover colour from house(), sampled at the centre of the cover area; a
        // single-colour image keeps its exact value even when it is scaled.
        assertEquals("cover_image: the house's cover", 0xFF2E8B57, poster.getPixel(187, 150));
        // A strongly blue pixel near the right edge shows the template's translucent blue
        // rectangle drawn there.
        int rect = poster.getPixel(370, 310);
        assertTrue("rect: translucent blue", Color.blue(rect) > 200 && Color.red(rect) < 120);
        // Dark means every channel is below 90. More than 20 such pixels in a band show that text
        // was drawn there, without matching any glyphs.
        IntPredicate dark = p -> Color.red(p) < 90 && Color.green(p) < 90 && Color.blue(p) < 90;
        assertTrue("text: the community", count(poster, 20, 300, 200, 364, dark) > 20);
        assertTrue("text: area and rooms", count(poster, 0, 380, 375, 420, dark) > 20);
        // The exact colour of the logo image at a point inside it.
        assertEquals("image: the logo", 0xFFE8A33F, poster.getPixel(70, 580));
        // A pixel near the logo's corner has to differ from the logo colour, which shows the
        // corner was rounded off.
        assertTrue("image: rounded", poster.getPixel(22, 532) != 0xFFE8A33F);
        // More than 500 black and more than 500 white pixels among the 10000 in the QR area show a
        // pattern of modules rather than a flat fill.
        assertTrue("qrcode: black modules", count(poster, 255, 530, 355, 630, p -> p == Color.BLACK) > 500);
        assertTrue("qrcode: white modules", count(poster, 255, 530, 355, 630, p -> p == Color.WHITE) > 500);
    }

    @Test
    public void aCommunitySearchListsItsHousesForThePoster() throws Exception {
        house();
        Activity pick = pickHouse(AppHost.startLoggedIn());
        // ll_tools on the picker opens the community search.
        pick.findViewById(R.id.ll_tools).performClick();
        Activity search = AppHost.next();
        ((EditText) search.findViewById(R.id.et_key)).setText("翠湖花园");
        // Idle time for the typed key to be searched and for result rows to appear.
        AppHost.idle(700);
        Activity found = tapFirstRow(search, R.id.rcv);
        assertTrue(found instanceof HaibaoSearchEsfAct);
        // The tip names the searched community and says the houses are for sale.
        assertEquals("为您找到翠湖花园的出售房源", ((TextView) found.findViewById(R.id.tv_tip)).getText().toString());
        AppHost.idle(500);
        AppHost.snap(found, "poster-community-houses");
        poster(tapFirstRow(found, R.id.recycler), "poster-of-a-searched-house");
    }

    @Test
    public void anArticlesPosterIsComposedFromItsShareSheet() throws Exception {
        // Created first so its id can go into the article page URL.
        JSONObject article = server.create("marketing.news.article", JSON.parseObject("{title:'楼市周报',source:'本店',content:'<p>周报</p>'}"));
        Activity main = AppHost.startLoggedIn();
        // Nothing in the app builds the article share sheet; it is shown as an article page would.
        new PopArticleShareView(main).showPop(main.findViewById(R.id.ll_wenzhang),
                new FazH5WebAct.H5URLBean("/pages/article/detail/detail?id=" + article.getString("id"), ""), "楼市周报");
        // 生成海报 is the share sheet's generate-poster entry; it opens the template list for an
        // article.
        tap(popup().getContentView(), "生成海报");
        Activity list = AppHost.next();
        RecyclerView templates = list.findViewById(R.id.rcv);
        // An article is offered exactly one template.
        assertTrue(AppHost.waitFor(() -> templates.getChildCount() == 1));
        AppHost.snap(list, "poster-templates-of-an-article");
        Bitmap poster = poster(tapFirstRow(list, R.id.rcv), "poster-of-an-article");
        // Only red and green are required to be below 90 in the title band, so dark text with a
        // blue tint also counts.
        assertTrue("the article's title", count(poster, 0, 160, 375, 220, p -> Color.red(p) < 90 && Color.green(p) < 90) > 20);
    }
}

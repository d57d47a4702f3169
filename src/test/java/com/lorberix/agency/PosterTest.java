package com.lorberix.agency;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    static String picture(int color, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    static JSONObject house() {
        return server.create("houseinformation", JSON.parseObject("{transaction_type:'1',type:'dwelling',building_area:'89',room:'3',hall:'2',"
                + "communityInformation:{community_name:'翠湖花园'},buildingManage:{building_name:'1栋'},unitManage:{unit_name:'2单元'},"
                + "roomManage:{room_name:'301'},sellingPrice:{price:'300',unit_price:'33708'},housingCollection:{is_collection:'1'},"
                + "entry_person:'张经纪',share_url:'http://127.0.0.1/h5/house?id=1'}")
                .fluentPut("cover_image", picture(0xFF2E8B57, 300, 240))
                .fluentPut("housingImageManage", JSON.parseArray("[{image:'" + picture(0xFFB22222, 300, 240) + "'}]")));
    }

    static View byText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tapItem(View content, String text) {
        View view = byText(content, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void explore() throws Exception {
        JSONObject house = house();
        Activity main = AppHost.startLoggedIn();
        AppHost.idle(1000);
        RecyclerView rv = main.findViewById(R.id.rv_zhutui_fangyuan);
        System.out.println("rv children " + rv.getChildCount() + " items " + rv.getAdapter().getItemCount());
        rv.getChildAt(0).findViewById(R.id.iv_share).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.snap(pop.getContentView(), "poster-sharesheet");
        tapItem(pop.getContentView(), "分享海报");
        Activity list = AppHost.next();
        AppHost.idle(1000);
        AppHost.snap(list, "poster-list");
        RecyclerView grid = list.findViewById(R.id.rcv);
        System.out.println("grid " + grid.getChildCount());
        grid.getChildAt(0).performClick();
        Activity detail = AppHost.next();
        AppHost.waitFor(() -> { AppHost.idle(100); return ((ImageView) detail.findViewById(R.id.bill_iv)).getDrawable() != null; });
        AppHost.idle(1000);
        AppHost.snap(detail, "poster-detail");
        System.out.println("calls: " + server.calls);
        // save
        detail.findViewById(R.id.tv_btn).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.idle(500);
        System.out.println("paperwork: " + ((TextView) share.getContentView().findViewById(R.id.paperwork_tv)).getText());
        tapItem(share.getContentView(), "保存图片");
        AppHost.idle(500);
        System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("broadcasts: " + shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        installWeChat();
        detail.findViewById(R.id.tv_btn).performClick();
        share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapItem(share.getContentView(), "微信好友");
        AppHost.idle(500);
        android.content.Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("sent: " + sent + " extras " + (sent == null ? null : sent.getExtras().keySet()));
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req(sent.getExtras());
        System.out.println("transaction: " + req.transaction + " scene " + req.scene);
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
        resp.errCode = 0;
        resp.transaction = req.transaction;
        android.os.Bundle b = new android.os.Bundle();
        resp.toBundle(b);
        Activity wx = org.robolectric.Robolectric.buildActivity(com.lorberix.agency.wxapi.WXEntryActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), com.lorberix.agency.wxapi.WXEntryActivity.class).putExtras(b)).setup().get();
        AppHost.waitFor(wx::isFinishing);
        System.out.println("records: " + server.table("share.record"));
    }

    static void installWeChat() throws Exception {
        String cls = new String(com.tencent.mm.opensdk.openapi.IWXAPI.class.getResourceAsStream("WXApiImplComm.class").readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher cert = java.util.regex.Pattern.compile("308202eb[0-9a-f]+").matcher(cls);
        cert.find();
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature(cert.group())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @Test
    public void explorePick() throws Exception {
        JSONObject house = house();
        Activity main = AppHost.startLoggedIn();
        main.findViewById(R.id.ll_haibao).performClick();
        Activity list = AppHost.next();
        AppHost.idle(1000);
        AppHost.snap(list, "poster-list-all");
        RecyclerView grid = list.findViewById(R.id.rcv);
        System.out.println("grid " + grid.getChildCount());
        grid.getChildAt(0).performClick();
        Activity pick = AppHost.next();
        AppHost.idle(1500);
        AppHost.snap(pick, "poster-pick");
        pick.findViewById(R.id.ll_tools).performClick();
        Activity xq = AppHost.next();
        AppHost.idle(1500);
        AppHost.snap(xq, "poster-xq");
        ((android.widget.EditText) xq.findViewById(R.id.et_key)).setText("翠湖");
        AppHost.idle(1500);
        RecyclerView rcv = xq.findViewById(R.id.rcv);
        System.out.println("xq rows " + rcv.getChildCount());
        rcv.getChildAt(0).performClick();
        Activity esf = AppHost.next();
        AppHost.idle(1500);
        AppHost.snap(esf, "poster-esf");
        System.out.println("calls: " + server.calls);
    }
}

package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.myself.guanzhu.GuanzhuAct;
import com.lorberix.agency.app.module.myself.settting.base.SettingAct;
import com.lorberix.agency.app.module.other.EmptyAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.StubServer;

/**
 * The "me" tab, from the app's start: the logged-in agent's profile from the stand-in, a new
 * avatar picked from the album and uploaded, and the pages its rows open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Test
    public void theTabShowsTheAgentTakesANewAvatarAndOpensItsPages() throws Exception {
        StubServer server = AppHost.startServer();
        Activity main = AppHost.startLoggedIn();
        main.findViewById(R.id.tab4).performClick();
        assertTrue(AppHost.waitFor(() -> "agent01".equals(((TextView) main.findViewById(R.id.tv_username)).getText().toString())));
        assertEquals("中心店", ((TextView) main.findViewById(R.id.tv_mendian)).getText().toString());

        main.findViewById(R.id.iv_userlogo).performClick();
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File photo = new File(main.getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        JSONObject user = server.data.getJSONArray("users").getJSONObject(0);
        assertTrue("the stand-in keeps the uploaded avatar", AppHost.waitFor(() -> user.getString("avatar").contains("/uploads/")));
        ImageView avatar = main.findViewById(R.id.iv_userlogo);
        assertTrue("the new avatar shows", AppHost.waitFor(() -> {
            AppHost.idle(100);
            Bitmap shown = avatar.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) avatar.getDrawable()).getBitmap() : null;
            return shown != null && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.RED;
        }));
        AppHost.snap(main, "profile");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        int[] rows = {R.id.rl_tools4, R.id.iv_toedit, R.id.ll_calaction, R.id.ll_tools, R.id.ll_tools3, R.id.ll_fangjia_chaxun, R.id.ll_guanzhu, R.id.ll_setting};
        Class<?>[] opens = {FazH5WebAct.class, FazH5WebAct.class, FazH5WebAct.class, EmptyAct.class, EmptyAct.class, EmptyAct.class, GuanzhuAct.class, SettingAct.class};
        String[] shows = {"/pages/card/index/index?job_number=A1001", "/pages/card/edit/edit?job_number=A1001", "/pages/loan-calc/loan-calc",
            "我的积分", "系统公告", "房价查询", null, null};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            AppHost.idle(100);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
            if (opens[i] == FazH5WebAct.class) {
                assertEquals(shows[i], ((FazH5WebAct.H5URLBean) started.getSerializableExtra("H5URLBean")).url);
            } else if (opens[i] == EmptyAct.class) {
                assertEquals(shows[i], started.getStringExtra("title"));
            }
        }
    }

    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

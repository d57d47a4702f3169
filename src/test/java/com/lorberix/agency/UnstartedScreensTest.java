/*
 * Builds four activities directly with Robolectric. None of them is reached by the app's own
 * navigation. Each must open without finishing and have a content view, and a snapshot of each is
 * saved. The long-image screen reads its image from JnCache under "imageBitmap", so a 40×120 PNG
 * is stored there as Base64 first. A displayed height of 120 then shows this image was decoded.
 * The loading screen must also be showing its dialog.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;

import com.lorberix.agency.app.module.home.workbench.CreateBitmapAct;
import com.lorberix.agency.app.module.house.detail.rentdetail.RentDetailAct;
import com.lorberix.agency.app.module.main.MainAct;
import com.lorberix.agency.app.module.other.loading.DUniLoadingAct;

import framework.mvp1.base.util.JnCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

/**
 * The screens that no code of the app starts open when the host starts them: the old tab screen,
 * the loading screen with its spinner, the long-image screen with the image stored for it, and
 * the empty rent-detail screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnstartedScreensTest {

    @Test
    public void eachOpens() throws Exception {
        Bitmap image = Bitmap.createBitmap(40, 120, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFF3F78E8);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Stored before any screen is built, so the long-image screen finds it when it is created.
        JnCache.saveCache(RuntimeEnvironment.getApplication(), "imageBitmap", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        for (Class<? extends Activity> screen : new Class[]{MainAct.class, DUniLoadingAct.class, CreateBitmapAct.class, RentDetailAct.class}) {
            // setup() takes each activity through create, start, resume and a visible layout
            // before the checks run.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            AppHost.idle(100);
            assertFalse(screen.getSimpleName(), activity.isFinishing());
            assertNotNull(activity.getWindow().getDecorView().findViewById(android.R.id.content));
            AppHost.snap(activity, "unstarted-" + screen.getSimpleName());
            if (activity instanceof DUniLoadingAct) {
                assertTrue("the loading spinner shows", ShadowDialog.getLatestDialog().isShowing());
            }
            if (activity instanceof CreateBitmapAct) {
                ImageView shown = activity.findViewById(R.id.image);
                assertTrue(shown.getDrawable() instanceof BitmapDrawable);
                // 120 is the height of the stored image, so a match shows the stored picture is
                // the one displayed.
                assertEquals(120, ((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight());
            }
        }
    }
}

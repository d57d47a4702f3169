/*
 * Screen that shows one image passed in through JnCache. viewInitialization reads the Base64
 * string stored under the key "imageBitmap", decodes it to bytes and then to a Bitmap, and puts it
 * in the image view.
 */
package com.lorberix.agency.app.module.home.workbench;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.widget.ImageView;

import com.lorberix.agency.R;

import framework.mvp1.base.f.BaseAct;
import framework.mvp1.base.util.JnCache;

import java.io.ByteArrayInputStream;

public class CreateBitmapAct extends BaseAct {

    @Override
    public int setR_Layout() {
        return R.layout.act_create_bitmap;
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        setBackPress();
        setTitle("生成长图");
        // The caller must put the string in the cache under this key before starting the activity.
        String main = (String) JnCache.getCache(this, "imageBitmap");
        byte[] bytes = Base64.decode(main,Base64.DEFAULT);
        // decodeStream returns null for bytes it cannot read as an image, which leaves the view
        // empty.
        Bitmap img = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
        ImageView image = findViewById(R.id.image);
        image.setImageBitmap(img);

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }
}

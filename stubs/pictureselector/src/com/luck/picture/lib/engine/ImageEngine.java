/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib): only the members this app calls. It
 * does the library's work through Android's own picker and camera; see PictureSelector.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loader handed in by the app, used to show a picture from a path or URL.
 */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}

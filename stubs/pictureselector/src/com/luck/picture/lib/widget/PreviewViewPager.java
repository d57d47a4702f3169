/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib): only the members this app calls. It
 * does the library's work through Android's own picker and camera; see PictureSelector.
 */
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for paging through pictures.
 */
public class PreviewViewPager extends ViewPager {

    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib): only the members this app calls. It
 * does the library's work through Android's own picker and camera; see PictureSelector.
 */
package com.luck.picture.lib.config;

/**
 * Which kind of media to choose.
 */
public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    private PictureMimeType() {
    }
}

/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib): only the members this app calls. It
 * does the library's work through Android's own picker and camera; see PictureSelector.
 */
package com.luck.picture.lib.entity;

/**
 * One chosen file. The stand-in neither compresses nor crops, so getCompressPath() and
 * getCutPath() are null and callers use getPath(), a real file path.
 */
public class LocalMedia {

    private String path;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return null;
    }

    public String getCutPath() {
        return null;
    }
}

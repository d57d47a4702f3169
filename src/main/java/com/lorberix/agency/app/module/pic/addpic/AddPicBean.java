/*
 * Grid item holding a view type constant, a picture path, and a category id and name. The type is
 * fixed at construction and read through getItemType to pick the layout; the path and category are
 * set later.
 */
package com.lorberix.agency.app.module.pic.addpic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddPicBean implements MultiItemEntity {
    /**
     * View type ids used by the adapter's addItemType and by the activity to tell tiles apart.
     */
    public static final int FENGMIAN = 0;
    public static final int ADDPIC = 1;
    public static final int PIC = 2;
    private int type;
    private String url;
    private String imageType;
    private String imageTypeName;

    public String getImageTypeName() {
        return imageTypeName;
    }

    public void setImageTypeName(String imageTypeName) {
        this.imageTypeName = imageTypeName;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Leaves type at 0, which equals FENGMIAN.
     */
    public AddPicBean() {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AddPicBean(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

}

package com.lorberix.agency.views.pop;

/**
 * One target of a share sheet: its icon, its label and the type the sheet acts on
 * (1 WeChat friend, 0 moments, 2 poster, 3 save image / long image).
 */
public class ShareBean {

    private int resImg;
    private String name;
    private int type;

    public ShareBean(int resImg, String name, int type) {
        this.resImg = resImg;
        this.name = name;
        this.type = type;
    }

    public int getResImg() {
        return resImg;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}

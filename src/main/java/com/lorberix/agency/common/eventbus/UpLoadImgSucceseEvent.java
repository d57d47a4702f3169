package com.lorberix.agency.common.eventbus;

/**
 * House images were uploaded or changed. After an image's type was edited it carries the new
 * image type (and the image, empty when unchanged); otherwise both are null.
 */
public class UpLoadImgSucceseEvent {

    private String imageType;
    private String image;

    public UpLoadImgSucceseEvent() {
    }

    public UpLoadImgSucceseEvent(String imageType, String image) {
        this.imageType = imageType;
        this.image = image;
    }

    public String getImageType() {
        return imageType;
    }
}

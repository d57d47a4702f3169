/*
 * Holds one house's parsed photo data as plain fields with getters and setters and no logic; the
 * nested ImageBean describes each element of the image list, and both extend BaseBean.
 */
package com.lorberix.agency.app.module.pic.imagemanager;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

/**
 * A house's photos as HouseInformation/getHousingImage answers them: the cover image URL and the
 * categorised images.
 */
public class ImageManagerBean extends BaseBean {

    /**
     * A URL as text, kept apart from the list, so the cover can be read without scanning the
     * images.
     */
    private String cover_image;
    /**
     * Null unless it is set; each element pairs an image URL with its category.
     */
    private List<ImageBean> image;

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

    /**
     * One house image: its id, URL, house id, type (a "houseImageType" option id) and the type's
     * name.
     */
    public static class ImageBean extends BaseBean {

        /**
         * Identifies this image record, separate from housing_id, which ties it to its house.
         */
        private String id;
        private String image;
        private String housing_id;
        /**
         * Kept as text, so compare it with an option id as a string.
         */
        private String image_type;
        /**
         * The category's display name as the answer gives it, next to the id in image_type.
         */
        private String image_type_text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getHousing_id() {
            return housing_id;
        }

        public void setHousing_id(String housing_id) {
            this.housing_id = housing_id;
        }

        public String getImage_type() {
            return image_type;
        }

        public void setImage_type(String image_type) {
            this.image_type = image_type;
        }

        public String getImage_type_text() {
            return image_type_text;
        }

        public void setImage_type_text(String image_type_text) {
            this.image_type_text = image_type_text;
        }
    }
}

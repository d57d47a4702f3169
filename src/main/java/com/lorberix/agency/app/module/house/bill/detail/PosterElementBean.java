package com.lorberix.agency.app.module.house.bill.detail;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

/**
 * A poster template from "Poster/getInfo": the background image (poster.poster_path) and the
 * elements drawn on it in list order. Every element value is a string as the server sends it;
 * positions and sizes are in pixels of the background image.
 */
public class PosterElementBean extends BaseBean {

    private PosterBean poster;
    private List<ElementBean> element;

    public PosterBean getPoster() {
        return poster;
    }

    public void setPoster(PosterBean poster) {
        this.poster = poster;
    }

    public List<ElementBean> getElement() {
        return element;
    }

    public void setElement(List<ElementBean> element) {
        this.element = element;
    }

    /**
     * The template itself; only its background image is read.
     */
    public static class PosterBean extends BaseBean {

        private String poster_path;

        public String getPoster_path() {
            return poster_path;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }
    }

    /**
     * One drawn element. elementType is text, qrcode, image, cover_image or rect; text holds the
     * words of a text element, the content of a qrcode and the image URL of an image element.
     * font_weight "bold" makes bold text, text_align is left or center, color is #RRGGBB or
     * #RRGGBBAA.
     */
    public static class ElementBean extends BaseBean {

        private String elementType;
        private String text;
        private String font_size;
        private String font_weight;
        private String text_align;
        private String left;
        private String top;
        private String width;
        private String height;
        private String border_radius;
        private String color;

        public String getElementType() {
            return elementType;
        }

        public void setElementType(String elementType) {
            this.elementType = elementType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getFont_size() {
            return font_size;
        }

        public void setFont_size(String font_size) {
            this.font_size = font_size;
        }

        public String getFont_weight() {
            return font_weight;
        }

        public void setFont_weight(String font_weight) {
            this.font_weight = font_weight;
        }

        public String getText_align() {
            return text_align;
        }

        public void setText_align(String text_align) {
            this.text_align = text_align;
        }

        public String getLeft() {
            return left;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getBorder_radius() {
            return border_radius;
        }

        public void setBorder_radius(String border_radius) {
            this.border_radius = border_radius;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}

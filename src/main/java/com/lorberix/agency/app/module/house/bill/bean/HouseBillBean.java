/*
 * Data holder with an id, poster and preview paths, a poster count kept as a string, and the
 * preview's width and height as floats. Each value is a public field and also has a getter and
 * setter pair.
 */
package com.lorberix.agency.app.module.house.bill.bean;

import framework.mvp1.base.bean.BaseBean;

public class HouseBillBean extends BaseBean {
   public String id;
   public String poster_path;
   public String housing_poster_count;
   public String preview_path;
   /**
    * The preview dimensions are floats, while the other fields are strings.
    */
   public float preview_width;
   public float preview_height;

   public String getPreview_path() {
      return preview_path;
   }

   public void setPreview_path(String preview_path) {
      this.preview_path = preview_path;
   }

   public String getId() {
      return id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public String getPoster_path() {
      return poster_path;
   }

   public void setPoster_path(String poster_path) {
      this.poster_path = poster_path;
   }

   public String getHousing_poster_count() {
      return housing_poster_count;
   }

   public void setHousing_poster_count(String housing_poster_count) {
      this.housing_poster_count = housing_poster_count;
   }

   public float getPreview_width() {
      return preview_width;
   }

   public void setPreview_width(float preview_width) {
      this.preview_width = preview_width;
   }

   public float getPreview_height() {
      return preview_height;
   }

   public void setPreview_height(float preview_height) {
      this.preview_height = preview_height;
   }
}

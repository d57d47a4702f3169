package com.lorberix.agency.app.module.house.base.newhouse.city;

import framework.mvp1.base.bean.BaseBean;

/**
 * The cities of the new-house city choice ("City/getCityIndex", whose data is a JSON array of
 * DataBean). The chosen DataBean is posted on EventBus; the new-house lists then filter by its id.
 */
public class CitySelectBean extends BaseBean {

    /**
     * One city: id is the city code the district lookups and the community__city filter take
     * (e.g. "2184"), name is what the user sees.
     */
    public static class DataBean extends BaseBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

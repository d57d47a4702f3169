/*
 * Plain bean, not ORM-mapped, describing one configuration entry (config_name, config_code,
 * update_time, id) with its list of options. Each option also carries its own config_code. Field
 * and accessor names are snake_case as they stand, so renaming them changes the property names the
 * class exposes.
 */
package com.lorberix.agency.common.bean;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

public class FClewCallRecordTag extends BaseBean {

    private String config_name;
    private String update_time;
    private String config_code;
    private String id;
    /**
     * No initializer, so the list is null until setConfig_options runs; callers iterating it must
     * check for null.
     */
    private List<ConfigOptionsBean> config_options;

    public String getConfig_name() {
        return config_name;
    }

    public void setConfig_name(String config_name) {
        this.config_name = config_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getConfig_code() {
        return config_code;
    }

    public void setConfig_code(String config_code) {
        this.config_code = config_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ConfigOptionsBean> getConfig_options() {
        return config_options;
    }

    /**
     * Stores the given list reference as is; later changes to that list show through this bean.
     */
    public void setConfig_options(List<ConfigOptionsBean> config_options) {
        this.config_options = config_options;
    }

    /**
     * Static nested class, so options can be created without a FClewCallRecordTag instance; each
     * holds an id, a display option_name and a config_code.
     */
    public static class ConfigOptionsBean extends BaseBean {

        private String config_code;
        private String option_name;
        private String id;

        public String getConfig_code() {
            return config_code;
        }

        public void setConfig_code(String config_code) {
            this.config_code = config_code;
        }

        public String getOption_name() {
            return option_name;
        }

        public void setOption_name(String option_name) {
            this.option_name = option_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

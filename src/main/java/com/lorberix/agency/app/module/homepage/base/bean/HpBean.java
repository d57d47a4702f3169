/*
 * Home-page payload that HomePagePresenter builds from the response datas. It holds several string
 * values, plus a notice block with an int total and a list of rows. Each row carries an id, a
 * title, a secondary title and an add time. Every class is a plain getter/setter holder extending
 * BaseBean, with no checks or conversion. Any value never set stays null, or 0 for the total.
 */
package com.lorberix.agency.app.module.homepage.base.bean;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

public class HpBean extends BaseBean {

    private String integral;
    private String to_be_collected;
    private String oy;
    private String ye;
    private String vip;
    private String cp;
    /**
     * Nested object; stays null unless set, so callers must check it before reading total or rows.
     */
    private NoticeBean notice;
    private String usdt;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTo_be_collected() {
        return to_be_collected;
    }

    public void setTo_be_collected(String to_be_collected) {
        this.to_be_collected = to_be_collected;
    }

    public String getOy() {
        return oy;
    }

    public void setOy(String oy) {
        this.oy = oy;
    }

    public String getYe() {
        return ye;
    }

    public void setYe(String ye) {
        this.ye = ye;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public String getUsdt() {
        return usdt;
    }

    public void setUsdt(String usdt) {
        this.usdt = usdt;
    }

    /**
     * Groups the notice entries with a total count.
     */
    public static class NoticeBean extends BaseBean {

        /**
         * Stored separately from rows, so nothing here keeps it equal to rows.size().
         */
        private int total;
        /**
         * Null until setRows is called; it is not replaced with an empty list.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One notice entry.
         */
        public static class RowsBean extends BaseBean {

            private String id;
            private String title;
            /**
             * Kept as the raw String; no date parsing is done here.
             */
            private String add_time;
            private String sec_title;

            public String getSec_title() {
                return sec_title;
            }

            public void setSec_title(String sec_title) {
                this.sec_title = sec_title;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}

/*
 * Holds a customer's follow-up detail as FollowUpPresenter parses it from the response body with
 * fastjson: an id plus a list of FollowUpsBean rows, which FollowUpFrag hands straight to its
 * adapter.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.followup;

import java.util.List;

public class CustomDetailBean {

    private String id;
    /**
     * Stays null unless the parsed data sets it, so a response without the list gives FollowUpFrag
     * a null list.
     */
    private List<FollowUpsBean> followUps;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<FollowUpsBean> getFollowUps() {
        return followUps;
    }

    public void setFollowUps(List<FollowUpsBean> followUps) {
        this.followUps = followUps;
    }

    /**
     * One follow-up row; fastjson fills it through the setters, whose names give properties such
     * as create_time. FollowUpFrag shows the label text, time and content; follow_up_label itself
     * is not read there.
     */
    public static class FollowUpsBean {

        private String create_time;
        private String follow_up_label;
        private String follow_up_content;
        private String follow_up_label_text;


        public String getFollow_up_label_text() {
            return follow_up_label_text;
        }

        public void setFollow_up_label_text(String follow_up_label_text) {
            this.follow_up_label_text = follow_up_label_text;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFollow_up_content() {
            return follow_up_content;
        }

        public void setFollow_up_content(String follow_up_content) {
            this.follow_up_content = follow_up_content;
        }

        public String getFollow_up_label() {
            return follow_up_label;
        }

        public void setFollow_up_label(String follow_up_label) {
            this.follow_up_label = follow_up_label;
        }
    }
}

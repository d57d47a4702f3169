/*
 * Holds one record from the list LookPresenter parses: a take-look time, an employee name, a
 * summary and a nested house block carrying a housing number, a transaction type and a community
 * block. LookFrag checks each nested level for null before reading it.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.look;

public class LookBean {

    /**
     * Null when the record has no house block; LookFrag then shows "--" for the tag, number and
     * community.
     */
    private HouseInformationBean houseInformation;
    private String take_look_time;
    /**
     * Not shown by LookFrag.
     */
    private String employee_name;
    private String take_summarize;

    public HouseInformationBean getHouseInformation() {
        return houseInformation;
    }

    public void setHouseInformation(HouseInformationBean houseInformation) {
        this.houseInformation = houseInformation;
    }

    public String getTake_look_time() {
        return take_look_time;
    }

    public void setTake_look_time(String take_look_time) {
        this.take_look_time = take_look_time;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getTake_summarize() {
        return take_summarize;
    }

    public void setTake_summarize(String take_summarize) {
        this.take_summarize = take_summarize;
    }

    public static class HouseInformationBean {

        private String housing_number;
        /**
         * Read as a string code: "1", "2" and "3" each pick a fixed label in LookFrag, and any
         * other value, null included, shows "--".
         */
        private String transaction_type;
        /**
         * May be null, in which case LookFrag shows "--" for the community name.
         */
        private CommunityInformationBean communityInformation;

        public String getHousing_number() {
            return housing_number;
        }

        public void setHousing_number(String housing_number) {
            this.housing_number = housing_number;
        }

        public String getTransaction_type() {
            return transaction_type;
        }

        public void setTransaction_type(String transaction_type) {
            this.transaction_type = transaction_type;
        }

        public CommunityInformationBean getCommunityInformation() {
            return communityInformation;
        }

        public void setCommunityInformation(CommunityInformationBean communityInformation) {
            this.communityInformation = communityInformation;
        }

        public static class CommunityInformationBean {

            private String community_name;

            public String getCommunity_name() {
                return community_name;
            }

            public void setCommunity_name(String community_name) {
                this.community_name = community_name;
            }
        }
    }
}

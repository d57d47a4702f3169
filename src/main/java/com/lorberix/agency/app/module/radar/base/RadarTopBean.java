package com.lorberix.agency.app.module.radar.base;

import framework.mvp1.base.bean.BaseBean;

/**
 * The radar's summary (Index/radar): four figures, each a value with its rate of change (new
 * customers today, clues, all customers, browses), and the agent's card counts.
 */
public class RadarTopBean extends BaseBean {

    private ValRateBean customerDay;
    private ValRateBean clue;
    private ValRateBean customerTotal;
    private ValRateBean browse;
    private CardBean card;

    public ValRateBean getCustomerDay() {
        return customerDay;
    }

    public void setCustomerDay(ValRateBean customerDay) {
        this.customerDay = customerDay;
    }

    public ValRateBean getClue() {
        return clue;
    }

    public void setClue(ValRateBean clue) {
        this.clue = clue;
    }

    public ValRateBean getCustomerTotal() {
        return customerTotal;
    }

    public void setCustomerTotal(ValRateBean customerTotal) {
        this.customerTotal = customerTotal;
    }

    public ValRateBean getBrowse() {
        return browse;
    }

    public void setBrowse(ValRateBean browse) {
        this.browse = browse;
    }

    public CardBean getCard() {
        return card;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    /**
     * A figure and its rate of change, both as display text.
     */
    public static class ValRateBean extends BaseBean {

        private String val;
        private String rate;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }

    /**
     * The agent's card: how often it was reposted, liked and saved.
     */
    public static class CardBean extends BaseBean {

        private String number_of_reposts;
        private String likes;
        private String save_times;

        public String getNumber_of_reposts() {
            return number_of_reposts;
        }

        public void setNumber_of_reposts(String number_of_reposts) {
            this.number_of_reposts = number_of_reposts;
        }

        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        public String getSave_times() {
            return save_times;
        }

        public void setSave_times(String save_times) {
            this.save_times = save_times;
        }
    }
}

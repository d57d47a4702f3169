package com.lorberix.agency.app.module.radar.base;

import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;

import framework.mvp1.base.bean.BaseBean;

/**
 * One visit to something the agent shared (share.VisitHistory/page): the visitor (third), when the
 * record was made, and either a house visit (type "house": the house, the visit time and the
 * visit count) or another kind of record with its text in content.
 */
public class RadarShareBean extends BaseBean {

    private String type;
    private String content;
    private String create_time;
    private String time;
    private String num;
    private ThirdBean third;
    private FangYuanEntity house;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public ThirdBean getThird() {
        return third;
    }

    public void setThird(ThirdBean third) {
        this.third = third;
    }

    public FangYuanEntity getHouse() {
        return house;
    }

    public void setHouse(FangYuanEntity house) {
        this.house = house;
    }

    /**
     * The visitor's WeChat profile: nickname and avatar URL.
     */
    public static class ThirdBean extends BaseBean {

        private String nickname;
        private String headimgurl;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }
}

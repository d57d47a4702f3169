/*
 * Holds one catalogue episode as plain fields with getters and setters; nothing is derived or
 * validated.
 */
package com.lorberix.agency.app.module.home.collegedetail.mulu;

import framework.mvp1.base.bean.BaseBean;

/**
 * One episode in a course catalogue: video id, title, play count (times), length in seconds
 * (duration) and creation time.
 */
public class MuluBean extends BaseBean {

    private String id;
    private String title;
    /**
     * Typed Object, so a reader must check its runtime type before using it as a number or text;
     * null unless set.
     */
    private Object times;
    /**
     * A primitive long, so an absent value reads as 0 rather than null.
     */
    private long duration;
    private String create_time;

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

    public Object getTimes() {
        return times;
    }

    public void setTimes(Object times) {
        this.times = times;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}

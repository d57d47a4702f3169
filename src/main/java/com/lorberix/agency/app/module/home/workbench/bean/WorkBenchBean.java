package com.lorberix.agency.app.module.home.workbench.bean;

import framework.mvp1.base.bean.BaseBean;

/**
 * One workbench KPI of the week: its name, its ring colour as "#rrggbb", the target (setting) and
 * how much of it is done (finish).
 */
public class WorkBenchBean extends BaseBean {

    private String name;
    private String color;
    private int setting;
    private int finish;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getSetting() {
        return setting;
    }

    public void setSetting(int setting) {
        this.setting = setting;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }
}

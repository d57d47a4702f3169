package com.lorberix.agency.app.module.house.base.sell_rent;

import framework.mvp1.base.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of an area tree from the district or subway lookups ("RegionDistrict/getDistrictArr",
 * "Region/getDistrictArr", "RegionSubwayStation/getSubwayStationArr"): a label and value (the city
 * or the subway network) whose children are the districts or lines, each holding its streets or
 * stations. The filter popups keep their selection in the children's select flag.
 */
public class QuyuShaiBean extends BaseBean {

    private String label;
    private String value;
    private List<ChildrenBean> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * A copy of each tree down to the children's select flags, so that a popup's snapshot of its
     * selection does not change with later clicks.
     */
    public static List<List<QuyuShaiBean>> copyTrees(List<List<QuyuShaiBean>> trees) {
        List<List<QuyuShaiBean>> copy = new ArrayList<>();
        for (List<QuyuShaiBean> tree : trees) {
            List<QuyuShaiBean> treeCopy = new ArrayList<>();
            for (QuyuShaiBean bean : tree) {
                QuyuShaiBean beanCopy = new QuyuShaiBean();
                beanCopy.setLabel(bean.getLabel());
                beanCopy.setValue(bean.getValue());
                beanCopy.setChildren(copyChildren(bean.getChildren()));
                treeCopy.add(beanCopy);
            }
            copy.add(treeCopy);
        }
        return copy;
    }

    private static List<ChildrenBean> copyChildren(List<ChildrenBean> children) {
        if (children == null) {
            return null;
        }
        List<ChildrenBean> copy = new ArrayList<>();
        for (ChildrenBean bean : children) {
            ChildrenBean beanCopy = new ChildrenBean();
            beanCopy.setLabel(bean.getLabel());
            beanCopy.setValue(bean.getValue());
            beanCopy.setSelect(bean.isSelect());
            beanCopy.setChildren(copyChildren(bean.getChildren()));
            copy.add(beanCopy);
        }
        return copy;
    }

    /**
     * A district, line, street or station. select is local state of the popups, not sent by the
     * server.
     */
    public static class ChildrenBean extends BaseBean {

        private String label;
        private String value;
        private List<ChildrenBean> children;
        private boolean select;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

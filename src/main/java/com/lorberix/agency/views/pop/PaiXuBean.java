/*
 * Holds sort options, each a display label, a sort field and a direction, and builds lists of them
 * either from a server JSON array or by looking up labels in a fixed static table. Both builders
 * return a new list. The table-based one puts the table's own instances into that list, so
 * changing a returned bean through its setters also changes the shared table entry.
 */
package com.lorberix.agency.views.pop;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PaiXuBean {
//    "order": "id,DESC"
//    id  放盘时间 排最新
//    id  放盘时间 排最早
//    last_follow_up_time   最新跟进时间（时间）
//    last_follow_up_time   最早跟进时间（时间）
//    sellingPrice –> price   售价从高到低（高低）
//    sellingPrice –> price   售价从低到高（低高）
//    sellingPrice –> unit_price       单价从高到低（高低）
//    sellingPrice –> unit_price        单价从低到高（低高）
//    rent --> price，   租金从高到低（高低）
//    rent --> price    租金从低到高（低高）
//    building_area 面积从小到大（低高）
//    building_area 面积从大到小（高低）


    private String name;
    private String sort;
    private String order;


    /**
     * Expects an array of objects whose value reads like "id,DESC". The part before the first
     * comma becomes sort, the next part becomes order, and label becomes name. Any exception, such
     * as a null value or a value with no comma, ends the loop, and the entries built so far are
     * returned.
     */
    public static List<PaiXuBean> bulitPxListFromNet(String s) {
        List<PaiXuBean> configOptions = new ArrayList<>();

        try {
            JSONArray jsonArray = JSONArray.parseArray(s);
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject j = jsonArray.getJSONObject(i);
                String label = j.getString("label");
                String value = j.getString("value");
                String[] split = value.split(",");
                PaiXuBean c = new PaiXuBean(label, split[0], split[1]);
                configOptions.add(c);
            }
        } catch (Exception e) {
        }
        return configOptions;
    }


    /**
     * LinkedHashMap keeps the insertion order below. Several labels share one pair; for example,
     * 最新放盘 and 最新录入 both map to id DESC.
     */
    public static Map<String, PaiXuBean> allPaiXuMap = new LinkedHashMap<>();

    static {
        allPaiXuMap.clear();
        allPaiXuMap.put("最新放盘", new PaiXuBean("最新放盘", "id", "DESC"));
        allPaiXuMap.put("最早放盘", new PaiXuBean("最早放盘", "id", "ASC"));

        allPaiXuMap.put("最新跟进", new PaiXuBean("最新跟进", "last_follow_up_time", "DESC"));
        allPaiXuMap.put("最早跟进", new PaiXuBean("最早跟进", "last_follow_up_time", "ASC"));
        allPaiXuMap.put("售价从高到低", new PaiXuBean("售价从高到低", "sellingPrice.price", "DESC"));
        allPaiXuMap.put("售价从低到高", new PaiXuBean("售价从低到高", "sellingPrice.price", "ASC"));

        allPaiXuMap.put("单价从低到高", new PaiXuBean("单价从低到高", "sellingPrice.unit_price", "ASC"));
        allPaiXuMap.put("单价从高到低", new PaiXuBean("单价从高到低", "sellingPrice.unit_price", "DESC"));
        allPaiXuMap.put("租价从低到高", new PaiXuBean("租价从低到高", "rent.price", "ASC"));
        allPaiXuMap.put("租价从高到低", new PaiXuBean("租价从高到低", "rent.price", "DESC"));

        allPaiXuMap.put("面积从小到大", new PaiXuBean("面积从小到大", "building_area", "ASC"));
        allPaiXuMap.put("面积从大到小", new PaiXuBean("面积从大到小", "building_area", "DESC"));
        allPaiXuMap.put("最新录入", new PaiXuBean("最新录入", "id", "DESC"));
        allPaiXuMap.put("最早录入", new PaiXuBean("最早录入", "id", "ASC"));
    }

    /**
     * Takes labels joined by | and returns the matches in the order of the input, not the order of
     * the table. Unknown labels are skipped, and a repeated label is added twice. For example,
     * "面积从小到大|最新放盘" gives building_area ASC and then id DESC, while an empty string gives an empty
     * list.
     */
    public static List<PaiXuBean> bulitPxList(String pxs) {

        List<PaiXuBean> configOptions = new ArrayList<>();
        String[] split = pxs.split("\\|");
        if (split == null) {
            split = new String[]{""};
        }
        for (String s : split) {
            for (Map.Entry<String, PaiXuBean> entry : allPaiXuMap.entrySet()) {
                if (s.equals(entry.getKey())) {
                    configOptions.add(entry.getValue());
                }
            }
        }

        return configOptions;
    }


    public PaiXuBean(String name, String sort, String order) {
        this.name = name;
        this.sort = sort;
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}

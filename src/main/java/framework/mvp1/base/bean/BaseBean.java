package framework.mvp1.base.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the data beans: parsed from JSON with fastjson, each keeping the JSON text it came from
 * in orginJson.
 */
public class BaseBean implements Serializable {

    public String orginJson;

    public static <T> T fromJSONAuto(String json, Class<T> c) {
        T bean = JSON.parseObject(json, c);
        if (bean instanceof BaseBean) {
            ((BaseBean) bean).orginJson = json;
        }
        return bean;
    }

    public static <T> List<T> fromJSONListAuto(String json, Class<T> c) {
        List<T> list = new ArrayList<>();
        JSONArray array = JSON.parseArray(json);
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.size(); i++) {
            list.add(fromJSONAuto(JSON.toJSONString(array.get(i)), c));
        }
        return list;
    }
}

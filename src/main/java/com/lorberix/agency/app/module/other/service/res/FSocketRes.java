package com.lorberix.agency.app.module.other.service.res;

import com.alibaba.fastjson.JSONObject;

import framework.mvp1.base.bean.BaseBean;

/**
 * One message of the data socket, {"type":…,"data":…}: type names the message ("ping",
 * "notification"), data holds its body as JSON text.
 */
public class FSocketRes extends BaseBean {

    public String type;
    public String data;

    /**
     * Fills this message from the socket's JSON text.
     */
    public void fromJSONAuto(String json) {
        orginJson = json;
        JSONObject object = JSONObject.parseObject(json);
        type = object.getString("type");
        data = object.getString("data");
    }
}

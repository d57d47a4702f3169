/*
 * Parses a JSON reply string with fastjson into code, datas, msg and extend, keeping the raw text
 * in orgin. Subclasses call fromJSON through super and then read further fields.
 */
package framework.mvp1.base.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.R;
import com.lorberix.agency.app.MyApplication;

import java.io.Serializable;

/**
 * 接口请求成功的基本结构
 */
public class BaseResponse implements Serializable {

    public String orgin;
    public int code;
    public String datas;
    public String msg;

    public String extend;


    public void fromJSON(String response) {
        orgin = response;

        try {
            JSONObject oo_root = JSONObject.parseObject(response);
            // getIntValue gives 0 when "code" is missing, so a reply without a code reads as 0,
            // not -1.
            code = oo_root.getIntValue("code");
            datas = oo_root.getString("data");
            msg = oo_root.getString("msg");
            extend = oo_root.getString("extend");
            if (!TextUtils.isEmpty(extend)) {
                JSONObject js = JSONObject.parseObject(extend);
                js.getString("socket");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A null or non-JSON reply, or a non-empty extend that is not a JSON object, lands
            // here and sets code to -1 (NET_CODE.C_M1). Values already read are then replaced by
            // an empty datas and a localized error msg.
            code = -1;
            datas = "";
            msg = MyApplication.getApp().getString(R.string.BaseRespones_string);

        }

    }


    public void toJSON() {

    }

}

/*
 * Adds paging to BaseResponse: after the base parse, it reads totalCount and turns the data array
 * into beans of the class that getBeanType returns.
 */
package framework.mvp1.base.net;

import com.alibaba.fastjson.JSONObject;

import framework.mvp1.base.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public abstract class MPageResponse<T extends BaseBean> extends BaseResponse {


    public int total;
    public List<T> rows;


    public abstract Class<T> getBeanType();


    @Override
    public void fromJSON(String response) {
        super.fromJSON(response);
        try {
            JSONObject root = JSONObject.parseObject(response);
            total = root.getInteger("totalCount");
            rows = (List<T>) BaseBean.fromJSONListAuto(root.getString("data"), getBeanType());
        } catch (Exception e) {
            // A missing totalCount makes getInteger return null, and unboxing it throws, so paging
            // resets here while the base code stays.
            total = 0;
            rows = new ArrayList<>();
        }
    }
}

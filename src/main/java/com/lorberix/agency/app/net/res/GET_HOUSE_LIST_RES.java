/*
 * Paged response of FangYuanEntity items that also keeps the "sort" string found under the
 * top-level "extend" object.
 */
package com.lorberix.agency.app.net.res;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;

import framework.mvp1.base.net.MPageResponse;

public class GET_HOUSE_LIST_RES extends MPageResponse <FangYuanEntity>  {
	
	public String sort ;
	
	@Override
	public Class<FangYuanEntity> getBeanType() {
		return FangYuanEntity.class ;
	}
	
	@Override
	public void fromJSON(String json) {
		// Base parsing runs first; sort is then read again from the same raw JSON string.
		super.fromJSON(json);
		// Any failure is swallowed, such as a missing "extend" object causing a null dereference.
		// In that case sort keeps its previous value, null on a fresh instance.
		try {
			sort = JSONObject.parseObject(json).getJSONObject("extend").getString("sort") ;
		}catch (Exception e) {
		}
	}
}

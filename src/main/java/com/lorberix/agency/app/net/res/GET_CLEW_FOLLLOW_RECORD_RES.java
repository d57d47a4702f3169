/*
 * Paged response whose items are FClewFollowRecordBean; getBeanType reports that item class to the
 * MPageResponse base.
 */
package com.lorberix.agency.app.net.res;

import com.lorberix.agency.common.bean.FClewFollowRecordBean;

import framework.mvp1.base.net.MPageResponse;

public class GET_CLEW_FOLLLOW_RECORD_RES extends MPageResponse <FClewFollowRecordBean > {

	
	@Override
	public Class<FClewFollowRecordBean> getBeanType() {
		return FClewFollowRecordBean.class;
	}
}

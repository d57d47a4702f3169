/*
 * Paged response of FollowUpBean items; getBeanType hands that class to the MPageResponse base.
 */
package com.lorberix.agency.app.net.res;

import com.lorberix.agency.app.module.house.detail.detailinfo.FollowUpBean;

import framework.mvp1.base.net.MPageResponse;

public class GET_FollowUp_LIST_RES extends MPageResponse <FollowUpBean> {
	
	@Override
	public Class<FollowUpBean> getBeanType() {
		return FollowUpBean.class ;
	}
}

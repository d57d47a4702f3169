/*
 * Request with no parameters of its own; its map is exactly what BaseRequest builds.
 */
package com.lorberix.agency.app.net.req;

import framework.mvp1.base.net.BaseRequest;

import java.util.Map;

public class GET_APPVERSION_REQ extends BaseRequest {

	@Override
	public Map<String, Object> bulitReqMap() {
		return super.bulitReqMap();
	}

}

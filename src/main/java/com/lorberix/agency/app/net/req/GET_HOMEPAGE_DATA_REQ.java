/*
 * Request that adds the public name field to the base parameter map.
 */
package com.lorberix.agency.app.net.req;

import framework.mvp1.base.net.BaseRequest;

import java.util.Map;

public class GET_HOMEPAGE_DATA_REQ extends BaseRequest {
	public String name ;
	
	@Override
	public Map <String , Object> bulitReqMap () {
		Map <  String , Object> map =  super.bulitReqMap() ;
		// Put after the base map is built, so a "name" key already in that map is replaced by this
		// field's value.
		map.put ("name" , name ) ;
		 
		
		return map ;
	}
}

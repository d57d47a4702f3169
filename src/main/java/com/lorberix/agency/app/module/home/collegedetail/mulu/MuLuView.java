/*
 * Callback the presenter uses to hand the loaded list, or an empty list on error, to MuLuFrag.
 */
package com.lorberix.agency.app.module.home.collegedetail.mulu;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public  interface  MuLuView extends BaseView{
   public void setMuLuList(List<MuluBean> list);
}

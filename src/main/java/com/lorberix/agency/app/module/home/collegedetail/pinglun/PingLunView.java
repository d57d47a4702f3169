/*
 * Callbacks from PingLunPresenter to the comment screen: setPinglunList delivers one page plus a
 * flag saying whether it replaces or extends the list, and succese reports a successful post.
 */
package com.lorberix.agency.app.module.home.collegedetail.pinglun;

import com.lorberix.agency.app.module.home.college.shipin.frag.VideoBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public  interface  PingLunView extends BaseView{
    void setPinglunList(boolean isRset, List<VideoBean.CommentBean> list);

    void succese();
}

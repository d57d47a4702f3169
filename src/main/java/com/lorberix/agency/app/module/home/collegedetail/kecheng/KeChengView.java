/*
 * Callbacks KeChengPresenter uses to hand the fragment a loaded VideoBean or confirm a posted
 * comment.
 */
package com.lorberix.agency.app.module.home.collegedetail.kecheng;

import com.lorberix.agency.app.module.home.college.shipin.frag.VideoBean;

import framework.mvp1.base.f.BaseView;

public interface KeChengView extends BaseView {
    void setKeCheng(VideoBean response);

    void pinglunSuccese();
}

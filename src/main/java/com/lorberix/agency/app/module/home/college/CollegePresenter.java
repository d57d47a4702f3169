/*
 * Requests the page index for CollegeFrag, maps the response datas to a CollegeIndexBean and hands
 * it to the view.
 */
package com.lorberix.agency.app.module.home.college;

import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

public class CollegePresenter extends BasePresent<CollegeView, CollegeModel> {
    public void getIndexData() {
        doCommRequest(new REQ_Factory.GET_SHANGXUEYUAN_INDEX_REQ(), false, true,
                new DoCommRequestInterface<BaseResponse, CollegeIndexBean>() {
                    @Override
                    public void doStart() {
                    }

                    @Override
                    public CollegeIndexBean doMap(BaseResponse baseResponse) {
                        // The cast narrows fromJSONAuto's declared result to the requested
                        // CollegeIndexBean.
                        return (CollegeIndexBean) CollegeIndexBean.fromJSONAuto(baseResponse.datas, CollegeIndexBean.class);
                    }

                    @Override
                    public void onSuccess(CollegeIndexBean collegeIndexBean) throws Exception {
                        // Only a successful response reaches the view; onError leaves the page as
                        // it was.
                        view().setCollegeIndex(collegeIndexBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }
}

package com.lorberix.agency.app.module.clew2.accurate_clew.distribution;

import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseRequest;
import framework.mvp1.base.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Assigns a clue to an employee of the store. The same API method serves both steps: sent with
 * the clue id alone it lists the employees; with employee_id and set = "1" it makes the
 * assignment. type "1" is a house clue (clue.MemberEntrust/employee), any other value a customer
 * clue (clue.MemberClue/employee).
 */
public class DistributionClewPresenter extends BasePresent<DistributionClewView, DistributionClewModel> {

    public void getEmployeeList(String id, String type) {
        BaseRequest req;
        if ("1".equals(type)) {
            REQ_Factory.GET_HOUSECLEW_FENPEI_REQ houseReq = new REQ_Factory.GET_HOUSECLEW_FENPEI_REQ();
            houseReq.id = id;
            req = houseReq;
        } else {
            REQ_Factory.GET_CUSTOMCLEW_FENPEI_REQ customReq = new REQ_Factory.GET_CUSTOMCLEW_FENPEI_REQ();
            customReq.id = id;
            req = customReq;
        }
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, List<DistributionBean>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<DistributionBean> doMap(BaseResponse baseResponse) {
                return DistributionBean.fromJSONListAuto(baseResponse.datas, DistributionBean.class);
            }

            @Override
            public void onSuccess(List<DistributionBean> list) throws Exception {
                view().setEmployeeList(list);
            }

            @Override
            public void onError(Throwable throwable) {
                view().setEmployeeList(new ArrayList<DistributionBean>());
            }
        });
    }

    /**
     * On success shows the server's message and posts the String event "Distribution", on which
     * the clue info tabs reload.
     */
    public void distribution(String id, String type, String employee_id) {
        BaseRequest req;
        if ("1".equals(type)) {
            REQ_Factory.GET_HOUSECLEW_FENPEI_REQ houseReq = new REQ_Factory.GET_HOUSECLEW_FENPEI_REQ();
            houseReq.id = id;
            houseReq.employee_id = employee_id;
            houseReq.set = "1";
            req = houseReq;
        } else {
            REQ_Factory.GET_CUSTOMCLEW_FENPEI_REQ customReq = new REQ_Factory.GET_CUSTOMCLEW_FENPEI_REQ();
            customReq.id = id;
            customReq.employee_id = employee_id;
            customReq.set = "1";
            req = customReq;
        }
        doCommRequest(req, true, false, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse baseResponse) {
                return baseResponse.msg;
            }

            @Override
            public void onSuccess(String msg) throws Exception {
                T(msg);
                EventBus.getDefault().post("Distribution");
                view().distributionSuccess();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}

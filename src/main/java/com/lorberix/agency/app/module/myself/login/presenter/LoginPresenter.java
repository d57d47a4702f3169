package com.lorberix.agency.app.module.myself.login.presenter;

import com.lorberix.agency.app.module.myself.login.model.ILoginModel;
import com.lorberix.agency.app.module.myself.login.view.ILoginView;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FToken;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.FTokenUtils;

/**
 * Logs in: sends the view's user name and password, keeps the answered token, then tells the view.
 */
public class LoginPresenter extends BasePresent<ILoginView, ILoginModel> {

    public void doLogin() {
        REQ_Factory.POST_DOLOGIN_REQ req = new REQ_Factory.POST_DOLOGIN_REQ();
        req.username = view().getUserName();
        req.password = view().getPassWord();
        doCommRequest(req, true, true, new DoCommRequestInterface<BaseResponse, FToken>() {
            @Override
            public void doStart() {

            }

            @Override
            public FToken doMap(BaseResponse baseResponse) {
                // datas holds {token, key, job_number}; it is saved before the view hears of it.
                FToken fToken = FToken.fromJSONAuto(baseResponse.datas, FToken.class);
                FTokenUtils.saveToken(fToken);
                return fToken;
            }

            @Override
            public void onSuccess(FToken fToken) throws Exception {
                view().loginSuccess();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}

/*
 * Builds and sends the register screen's two requests: one asks for a verification code for the
 * entered mobile number, and the other submits the registration. Form values are read from the
 * view at the moment each method runs, while the optional selectCountry adds the area code and
 * country id. Both calls go through doCommRequest with a callback whose doMap keeps only the
 * response's msg text, the same String type that onSuccess receives and passes to T. Only
 * registration also tells the view that it succeeded.
 */
package com.lorberix.agency.app.module.myself.register.presenter;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.myself.register.model.IRegisterModel;
import com.lorberix.agency.app.module.myself.register.view.IRegisterView;
import com.lorberix.agency.app.module.other.country.adapter.bean.CountryBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

public class RegisterPresenter extends BasePresent<IRegisterView, IRegisterModel> {

    /**
     * Stays null until something outside sets it, and while it is null both requests are sent
     * without area or country.
     */
    public CountryBean selectCountry;

    /**
     * Sends the current mobile number, plus the area code when a country is selected, and hands
     * the server's msg to T on success.
     */
    public void getYZCode() {
        REQ_Factory.GET_COMM_YZCODE_REQ req = new REQ_Factory.GET_COMM_YZCODE_REQ();
        if (selectCountry != null) {
            req.area = selectCountry.getCode();
        }
        req.mobile = view().getMobile();
        req.send = "0";
        doCommRequest(req, false, false, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(String msg) throws Exception {
                T(msg);
            }

            @Override
            public String doMap(BaseResponse result) {
                return result.msg;
            }
        });
    }

    public void doRegister() {
        REQ_Factory.POST_DOREGISTER_REQ req = new REQ_Factory.POST_DOREGISTER_REQ();
        req.username = view().getUserName();
        req.pid = view().getPid();
        req.pwd = view().getPwd();
        req.re_pwd = view().getRePwd();
        req.code = view().getCode();
        if (selectCountry != null) {
            req.country = selectCountry.getId();
            req.area = selectCountry.getCode();
        }

        // The password and its confirmation must match exactly, or T receives the localized
        // mismatch text and no request is sent at all.
        if (!req.pwd.equals(req.re_pwd)) {
            T(view().getMContext().getString(R.string.register_re_pwd_msg));
            return;
        }
        doCommRequest(req, false, false, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(String msg) throws Exception {
                T(msg);
                // Reached only on success, right after the server message has been passed to T.
                view().doRegisterSuccess();
            }

            @Override
            public String doMap(BaseResponse result) {
                return result.msg;
            }
        });
    }
}

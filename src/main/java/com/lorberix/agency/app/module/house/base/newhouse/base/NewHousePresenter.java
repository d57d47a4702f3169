package com.lorberix.agency.app.module.house.base.newhouse.base;

import com.lorberix.agency.app.module.house.base.newhouse.city.CitySelectBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

/**
 * Loads the cities of the new-house city choice ("City/getCityIndex").
 */
public class NewHousePresenter extends BasePresent<NewHouseView, NewHouseModel> {

    /**
     * showChoice marks a load the user asked for: it shows the loading view and the answer opens
     * the choice.
     */
    public void getCityList(final boolean showChoice) {
        REQ_Factory.GET_CITY_LIST_REQ req = new REQ_Factory.GET_CITY_LIST_REQ();
        doCommRequest(req, showChoice, showChoice, new DoCommRequestInterface<BaseResponse, List<CitySelectBean.DataBean>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<CitySelectBean.DataBean> doMap(BaseResponse response) {
                // datas is a JSON array of cities.
                return CitySelectBean.DataBean.fromJSONListAuto(response.datas, CitySelectBean.DataBean.class);
            }

            @Override
            public void onSuccess(List<CitySelectBean.DataBean> cityList) throws Exception {
                view().setCityList(cityList, showChoice);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}

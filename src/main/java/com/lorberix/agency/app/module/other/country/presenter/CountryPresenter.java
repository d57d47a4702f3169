/*
 * Loads the country list in one request and flattens its two sections into a single list for the
 * view. The request goes through doCommRequest: doMap turns BaseResponse.datas into CountryBean
 * items, and onSuccess hands that list to ICountryView.setListData. Common entries come first,
 * each labelled with the localized common string. The default entries follow, grouped in the order
 * given by their keys. doStart and onError do nothing, so a failed request leaves the view
 * unchanged.
 */
package com.lorberix.agency.app.module.other.country.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.other.country.adapter.bean.CountryBean;
import com.lorberix.agency.app.module.other.country.model.ICountryModel;
import com.lorberix.agency.app.module.other.country.view.ICountryView;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.exception.ViewnullException;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CountryPresenter extends BasePresent<ICountryView, ICountryModel> {

    public void getCountryData() {

        this.doCommRequest(new REQ_Factory.GET_COUNTRYLISTDATA_REQ(),
                false,false,new DoCommRequestInterface<BaseResponse, List<CountryBean>>() {
                    @Override
                    public List<CountryBean> doMap(BaseResponse baseResponse) {

                        // Example: datas
                        // {"common":[A],"default":{"keys":["B"],"values":{"B":[C,D]}}} yields A
                        // labelled with the common string, then C and D labelled B.
                        List<CountryBean> data = new ArrayList<>();

                        JSONObject jsonObject = JSONObject.parseObject(baseResponse.datas);
                        String common = jsonObject.getString("common");
                        List<CountryBean> commons = JSONArray.parseArray(common, CountryBean.class);
                        for (CountryBean bean : commons) {
                            try {
                                bean.setFirst_name(context().getString(R.string.common));
                            } catch (ViewnullException e) {
                                // context() throws when the view is gone, and then the whole
                                // mapping returns an empty list, so the default entries are
                                // dropped as well.
                                return  new ArrayList<CountryBean>();
                            }

                        }
                        data.addAll(commons);

                        String countryBean = jsonObject.getString("default");

                        List<String> s = JSONArray.parseArray(JSONObject.parseObject(countryBean).getString("keys"), String.class);
                        JSONObject values = JSONObject.parseObject(countryBean).getJSONObject("values");
                        // Iteration follows the keys array, not the order of values, and each
                        // bean's first_name becomes its group key.
                        for (String s1 : s) {
                            JSONArray jsonArray = values.getJSONArray(s1);
                            for (Object o : jsonArray) {
                                JSONObject object = (JSONObject) o;
                                CountryBean bean = JSONObject.parseObject(object.toJSONString(), CountryBean.class);
                                bean.setFirst_name(s1);
                                data.add(bean);
                            }

                        }
                        return data;
                    }

                    @Override
                    public void doStart() {

                    }

                    @Override
                    public void onSuccess(List<CountryBean> baseResponse) throws Exception {
                        view().setListData(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

}

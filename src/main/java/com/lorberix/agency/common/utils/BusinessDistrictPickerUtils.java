/*
 * Shows a three-level picker of city, district and business area, and hands the chosen trio to a
 * caller's callback. getSignBusinessDistrict either reuses a parsed tree that is less than a
 * minute old or requests the tree for a fixed city code. showDataDictionaryPicker parses the JSON
 * reply on an IO thread into three index-aligned lists and stores them with a timestamp. Then, on
 * the main thread, it calls showConfigOption, which builds and shows the picker. The single shared
 * instance holds that cache, so every caller sees the same tree.
 */
package com.lorberix.agency.common.utils;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.bean.BaseBean;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 商圈选择工具类
 *
 */
public class BusinessDistrictPickerUtils {
    /**
     * Last parsed tree and the time it was stored, in milliseconds. Both are written only in
     * onNext on the main thread and read by getSignBusinessDistrict.
     */
    private ConfigOption cacheOption;
    private long cacheTime;

    /**
     * Eagerly created single instance; the private constructor means the cache fields are shared
     * by all callers.
     */
    private static BusinessDistrictPickerUtils instance = new BusinessDistrictPickerUtils();

    private BusinessDistrictPickerUtils() {
    }

    public static BusinessDistrictPickerUtils getInstance() {
        return instance;
    }

    /**
     * The cache is used only if it exists and is younger than 60 000 ms. A tree stored at t=0 is
     * reused for a call at t=59 999 but fetched again at t=60 000. The city code is fixed, so the
     * cache is not keyed by any parameter.
     */
    public void getSignBusinessDistrict(final Context mContext, final DoSelectResult doSelectResult) {
        if (cacheOption != null && System.currentTimeMillis() - cacheTime < 1000 * 60) {
            showConfigOption(mContext, cacheOption, doSelectResult);
            return;
        }
        REQ_Factory.GET_BUSINESSDISTRICT_DATA_REQ get_businessdistrict_data_req = new REQ_Factory.GET_BUSINESSDISTRICT_DATA_REQ();
        get_businessdistrict_data_req.cityCode = "2184";

        BasePresent.doStaticCommRequest(mContext, get_businessdistrict_data_req, true, false,
                new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
                    @Override
                    public String doMap(BaseResponse baseResponse) {
                        // The reply's datas string is the raw JSON array that is passed on to
                        // parsing.
                        return baseResponse.datas;
                    }

                    @Override
                    public void onSuccess(String s) throws Exception {
                        // A blank reply ends here: the picker does not open and the callback is
                        // not called.
                        if (ToolUtils.isNull(s)) return;
                        showDataDictionaryPicker(mContext, s, doSelectResult);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void doStart() {
                    }
                });
    }


    /**
     * Parses data on an IO thread and shows the picker on the main thread. The result also
     * replaces the cache, so calling this directly with other JSON changes what
     * getSignBusinessDistrict will reuse.
     */
    public void showDataDictionaryPicker(final Context mContext, String data, final DoSelectResult doSelectResult) {
        //更换线程
        Observable.just(data).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).map(new Func1<String, ConfigOption>() {
            @Override
            public ConfigOption call(String json) {
                // Builds three lists that stay index-aligned: city[i], ares[i][j] and
                // ares_business[i][j][l] describe one path. This is what lets the picker's three
                // selected positions address them directly.
                ConfigOption configOption = new ConfigOption();
                JSONArray cityArray = JSONArray.parseArray(json);

                for (int i = 0; i < cityArray.size(); i++) {
                    ChildrenBean cityBean = (ChildrenBean) BaseBean.fromJSONAuto(cityArray.getString(i), ChildrenBean.class);
                    List<ChildrenBean> area = new ArrayList<>();
                    List<List<ChildrenBean>> business_area = new ArrayList<>();

                    // A city's areas come from its children field, and each area's business areas
                    // come from that area's own children field. For example, a city with two areas
                    // holding three and zero business areas gives ares[i] of size 2 and
                    // ares_business[i] holding lists of size 3 and 0.
                    JSONArray areaArray = JSONArray.parseArray(cityArray.getJSONObject(i).getString("children"));
                    for (int j = 0; j < areaArray.size(); j++) {
                        ChildrenBean areaBean = (ChildrenBean) BaseBean.fromJSONAuto(areaArray.getString(j), ChildrenBean.class);
                        area.add(areaBean);

                        JSONArray businessAreaArray = JSONArray.parseArray(areaArray.getJSONObject(j).getString("children"));
                        List<ChildrenBean> businessAreaTemp = new ArrayList<>();
                        for (int l = 0; l < businessAreaArray.size(); l++) {
                            ChildrenBean businessAreaBean = (ChildrenBean) BaseBean.fromJSONAuto(businessAreaArray.getString(l), ChildrenBean.class);
                            businessAreaTemp.add(businessAreaBean);
                        }
                        business_area.add(businessAreaTemp);
                    }

                    // The three adds run together after a city's areas are built, which keeps all
                    // three lists aligned at index i.
                    configOption.city.add(cityBean);
                    configOption.ares.add(area);
                    configOption.ares_business.add(business_area);

                }
                return configOption;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ConfigOption>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ConfigOption configOptions) {
                cacheOption = configOptions;
                cacheTime = System.currentTimeMillis();
                showConfigOption(mContext, configOptions, doSelectResult);
            }
        });
    }

    /**
     * Builds a fresh picker on every call from an already parsed tree.
     */
    public void showConfigOption(Context context, final ConfigOption configOption, final DoSelectResult doSelectResult) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (doSelectResult != null) {
                    // Looks up one bean per level using the selected positions. If a position has
                    // no entry, such as an area with no business areas, the exception is printed
                    // and doSelect is not called.
                    try {
                        doSelectResult.doSelect(configOption.city.get(options1),
                                configOption.ares.get(options1).get(option2),
                                configOption.ares_business.get(options1).get(option2).get(options3)
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        // Passing the three aligned lists makes the second and third wheels follow the first
        // wheel's selection.
        pvOptions.setPicker(configOption.city, configOption.ares, configOption.ares_business);//三级选择器
        pvOptions.show();
    }


    /**
     * Parsed tree held as three parallel lists, indexed by city, then area, then business area.
     */
    public static class ConfigOption extends BaseBean {
        boolean isReady = false;
        public List<ChildrenBean> city = new ArrayList<>();
        public List<List<ChildrenBean>> ares = new ArrayList<>();
        public List<List<List<ChildrenBean>>> ares_business = new ArrayList<>();


        public List<ChildrenBean> getCity() {
            return city;
        }

        public void setCity(List<ChildrenBean> city) {
            this.city = city;
        }

        public List<List<ChildrenBean>> getAres() {
            return ares;
        }

        public void setAres(List<List<ChildrenBean>> ares) {
            this.ares = ares;
        }

        public List<List<List<ChildrenBean>>> getAres_business() {
            return ares_business;
        }

        public void setAres_business(List<List<List<ChildrenBean>>> ares_business) {
            this.ares_business = ares_business;
        }
    }

    /**
     * One node of the reply: label is displayed, value identifies the node, and children holds the
     * next level down.
     */
    public static class ChildrenBean extends BaseBean {

        private String label;
        private String value;
        private List<ChildrenBean> children;

        public List<String> reulstString = new ArrayList<>();

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * The wheels show each node through toString, so this returns label.
         */
        @Override
        public String toString() {
            return label;
        }
    }



    /**
     * Receives the selected city, area and business area nodes on the main thread.
     */
    public interface DoSelectResult{
        void doSelect(ChildrenBean city,ChildrenBean ares,ChildrenBean afres_business);
    }
}

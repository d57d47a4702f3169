/*
 * Opens a single-wheel picker of options for one data-dictionary code and hands the chosen option
 * to a callback. getSignDataDictionary first looks in JnCache for the raw JSON reply stored under
 * that code. If nothing is found, it requests the data and saves the reply there. In both cases
 * showDataDictionaryPicker parses the JSON on an IO thread into ConfigOption groups. On the main
 * thread it then hides the soft keyboard and shows the first group's options. Here the cache lives
 * in JnCache, keyed per code, rather than in instance fields.
 */
package com.lorberix.agency.common.utils;

import android.app.Activity;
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
import framework.mvp1.base.util.JnCache;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 数据字典工具类
 */
public class DataDictionaryPickerUtils {

    private static DataDictionaryPickerUtils instance = new DataDictionaryPickerUtils();

    private DataDictionaryPickerUtils() {
    }

    public static DataDictionaryPickerUtils getInstance() {
        return instance;
    }

    /**
     * A blank codeParam returns at once. The code is wrapped in a one-element JSON array because
     * the request's code field takes an array.
     */
    public void getSignDataDictionary(final Context mContext,final String codeParam, final DoSelectResult doSelectResult) {
        if (ToolUtils.isNull(codeParam))  return;
        JSONArray codes = new JSONArray();
        codes.add(codeParam);
        //如果缓存不为空，直接使用缓存
        String data = (String) JnCache.getCache(mContext,codeParam.toString());
        if (!ToolUtils.isNull(data)){
            showDataDictionaryPicker(mContext,data,doSelectResult);
            return;
        }


        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ get_system_dataDictionary = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        get_system_dataDictionary.code = codes;

        BasePresent.doStaticCommRequest(mContext, get_system_dataDictionary, false, false,
                new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
                    @Override
                    public String doMap(BaseResponse baseResponse) {
                        return baseResponse.datas;
                    }

                    @Override
                    public void onSuccess(String s) throws Exception {
                        if (ToolUtils.isNull(s)) return;
                        // Only non-blank replies reach this point. They are saved under the same
                        // code key with a lifetime argument of 60 before the picker is shown.
                        JnCache.saveCache(mContext,codeParam.toString(),s,60);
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
     * Parses on an IO thread and builds the picker on the main thread.
     */
    public void showDataDictionaryPicker(final Context mContext, String data, final DoSelectResult doSelectResult) {
        //更换线程
        Observable.just(data).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).map(new Func1<String, List<ConfigOption>>() {
            @Override
            public List<ConfigOption> call(String json) {
                return ConfigOption.fromJSONListAuto(json, ConfigOption.class);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ConfigOption>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ConfigOption> configOptions) {

                // mContext is cast to Activity here, so this method needs an Activity context. The
                // keyboard is hidden before the picker appears.
                ToolUtils.hideSoftInput((Activity) mContext);

                // Only the first group's config_options are shown, which matches the single code
                // that was sent. An empty reply, or a first group with no options, opens no picker
                // and never calls back.
                if (configOptions.size() > 0 && configOptions.get(0).config_options != null && configOptions.get(0).config_options.size() > 0) {
                    final List<ConfigOption.ConfigOptionsItem> optionsItems = configOptions.get(0).config_options;
                    //条件选择器
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            if (doSelectResult != null){
                                // options1 is the position in optionsItems, the same list that was
                                // given to setPicker.
                                doSelectResult.doSelect(optionsItems.get(options1));
                            }
                        }
                    })
                            .setSubmitText("确定")
                            .setCancelText("取消")
                            .build();
                    pvOptions.setPicker(optionsItems);
                    pvOptions.show();
                }
            }
        });
    }



    /**
     * One dictionary group from the reply: its code, its name and its selectable options.
     */
    public static class ConfigOption extends BaseBean {

        private String config_code;
        private String config_name;
        private List<ConfigOptionsItem> config_options;

        public String getConfig_code() {
            return config_code;
        }

        public void setConfig_code(String config_code) {
            this.config_code = config_code;
        }

        public String getConfig_name() {
            return config_name;
        }

        public void setConfig_name(String config_name) {
            this.config_name = config_name;
        }

        public List<ConfigOptionsItem> getConfig_options() {
            return config_options;
        }

        public void setConfig_options(List<ConfigOptionsItem> config_options) {
            this.config_options = config_options;
        }

        /**
         * One selectable option. toString returns option_name, which is the text shown on the
         * wheel.
         */
        public static class ConfigOptionsItem extends BaseBean {

            private String id;
            private String option_name;

            public ConfigOptionsItem() {
            }

            /**
             * Lets callers build an option by hand from an id and a display name.
             */
            public ConfigOptionsItem(String id, String name) {
                this.id = id;
                this.option_name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOption_name() {
                return option_name;
            }

            public void setOption_name(String option_name) {
                this.option_name = option_name;
            }

            @Override
            public String toString() {
                return option_name;
            }
        }
    }

    /**
     * Receives the chosen option on the main thread.
     */
    public interface DoSelectResult{
        void doSelect(ConfigOption.ConfigOptionsItem item);
    }
}

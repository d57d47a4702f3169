/*
 * Shows a single-level community picker and passes the chosen entry to a caller's callback.
 * getSignBusinessDistrict reuses a community list that the shared singleton cached less than a
 * minute ago, or otherwise requests the list with no parameters. showDataDictionaryPicker parses
 * the JSON reply into ConfigOption beans on an IO thread and stores them with a timestamp. On the
 * main thread it then calls showConfigOption to build and show the picker.
 */
package com.lorberix.agency.common.utils;

import android.content.Context;
import android.view.View;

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

public class CommunityPickerUtils {
    /**
     * Last parsed community list and the time it was stored, in milliseconds. Both are replaced
     * together in onNext.
     */
    private List<ConfigOption> cacheOptions = new ArrayList<>();
    private long cacheTime;
    private String cacheParams;


    private static CommunityPickerUtils instance = new CommunityPickerUtils();

    private CommunityPickerUtils() {
    }

    public static CommunityPickerUtils getInstance() {
        return instance;
    }

    /**
     * A non-empty cache younger than 60 000 ms is shown directly. An empty cached list never
     * counts as a hit, so a reply with no communities leads to a new request on every call.
     */
    public void getSignBusinessDistrict(final Context mContext, final DoSelectResult doSelectResult) {
        if (cacheOptions != null && cacheOptions.size() > 0 && System.currentTimeMillis() - cacheTime < 1000 * 60 ) {
                showConfigOption(mContext, cacheOptions, doSelectResult);
                return;
            }

        REQ_Factory.GET_COMMUNITY_DATA_REQ get_estate_data_req = new REQ_Factory.GET_COMMUNITY_DATA_REQ();

        BasePresent.doStaticCommRequest(mContext, get_estate_data_req, false, false,
                new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
                    @Override
                    public String doMap(BaseResponse baseResponse) {
                        return baseResponse.datas;
                    }

                    @Override
                    public void onSuccess(String s) throws Exception {
                        // A blank reply ends here, with no picker and no callback.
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
     * Parsing runs on an IO thread. The subscriber runs on the main thread, where the cache is
     * refreshed before the picker opens.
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
                cacheOptions = configOptions;
                cacheTime = System.currentTimeMillis();
                showConfigOption(mContext, configOptions, doSelectResult);

            }
        });
    }



    /**
     * Builds a new single-wheel picker over the given list each time it is called.
     */
    public void showConfigOption(Context context, final List<ConfigOption> configOptions, final DoSelectResult doSelectResult) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (doSelectResult != null) {
                    try {
                        // Only the first wheel's position is used. An out-of-range position is
                        // printed and the callback is skipped.
                        doSelectResult.doSelect(configOptions.get(options1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pvOptions.setPicker(configOptions);
        pvOptions.show();
    }


    /**
     * One community entry from the reply. toString supplies the wheel text, so community_name is
     * what the user sees.
     */
    public static class ConfigOption extends BaseBean {

        private String id;
        private String community_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        @Override
        public String toString() {
            return community_name;
        }
    }




    /**
     * Receives the chosen community on the main thread.
     */
    public interface DoSelectResult{
        void doSelect(ConfigOption configOption);
    }
}

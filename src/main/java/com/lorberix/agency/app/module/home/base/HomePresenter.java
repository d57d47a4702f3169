/*
 * Fetches the work-bench flag for HomeFrag through the framework's doCommRequest and passes the
 * response through unchanged.
 */
package com.lorberix.agency.app.module.home.base;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.JnCache;

public class HomePresenter extends BasePresent<IHomeView, IHomeModel> {
    public void getWorkBench() {
        doCommRequest(new REQ_Factory.GET_WORK_BENCH_REQ(), false, true,
                new DoCommRequestInterface<BaseResponse, BaseResponse>() {
                    @Override
                    public void doStart() {
                    }

                    @Override
                    public BaseResponse doMap(BaseResponse resp) {
                        return resp;
                    }

                    @Override
                    public void onSuccess(BaseResponse res) throws Exception {
                        JSONObject jsonObject = JSONObject.parseObject(res.datas);
                        // Reads isShow from the datas JSON; the Boolean is unboxed, so the key
                        // must be present and non-null or onSuccess throws.
                        boolean is_show = jsonObject.getBoolean("isShow");
                        view().isShow(is_show);
                        // The flag is cached under "dianzhang" only after the view has rebuilt its
                        // tabs, so a throw inside isShow skips this write.
                        JnCache.saveCache(view().getMContext(), "dianzhang", is_show);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}

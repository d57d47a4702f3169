package com.lorberix.agency.app.module.home.college.shipin.frag;

import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class ShiPinPresenter extends BasePresent<ShiPinView, ShiPinModel> {
    /**
     * One request object is reused across calls, so pageNo persists between refresh and load-more.
     */
    public REQ_Factory.GET_VIDEO_COMMERCE_REQ video_commerce_req = new REQ_Factory.GET_VIDEO_COMMERCE_REQ();

    /**
     * Loads page 1 of the category's videos when isRset is true, else the next page.
     */
    public void getCommerceVideoList(String classify_id, boolean isRset) {
        if (isRset) {
            video_commerce_req.pageNo = "1";
        } else {
            video_commerce_req.pageNo = "" + (ToolUtils.String2Int(video_commerce_req.pageNo) + 1);
        }
        video_commerce_req.filter.classify_id = classify_id;
        final String requestedPage = video_commerce_req.pageNo;
        doCommRequest(video_commerce_req, false, true, new DoCommRequestInterface<BaseResponse, List<VideoBean>>() {
            @Override
            public List<VideoBean> doMap(BaseResponse baseResponse) {
                return VideoBean.fromJSONListAuto(baseResponse.datas, VideoBean.class);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(List<VideoBean> list) throws Exception {
                view().setVideoList(isRset, list);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (!isRset && requestedPage.equals(video_commerce_req.pageNo)) {
                    video_commerce_req.pageNo = "" + (ToolUtils.String2Int(requestedPage) - 1);
                }
                // An empty list still stops the view's refresh or load-more indicator.
                view().setVideoList(isRset, new ArrayList<>());
            }
        });
    }
}

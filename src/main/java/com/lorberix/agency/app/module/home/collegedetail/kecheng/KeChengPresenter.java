/*
 * Issues the two network requests behind KeChengFrag and reports results through KeChengView.
 * getDetailData fetches a video's detail by id and parses the response's datas JSON into a
 * VideoBean with fastjson before handing it to setKeCheng. postPinglun sends a comment of type
 * video for that id and calls pinglunSuccese when it succeeds.
 */
package com.lorberix.agency.app.module.home.collegedetail.kecheng;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.home.college.shipin.frag.VideoBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

public class KeChengPresenter extends BasePresent<KeChengView,KeChengModel> {

    public void getDetailData(String id){
        REQ_Factory.GET_VIDEO_DETAIL_REQ req=new REQ_Factory.GET_VIDEO_DETAIL_REQ();
        req.id=id;
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, VideoBean>() {
            @Override
            public void doStart() {

            }

            @Override
            public VideoBean doMap(BaseResponse entity) {
                // datas is a JSON string; fastjson maps its keys onto VideoBean fields.
                return JSONObject.parseObject(entity.datas,VideoBean.class);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onSuccess(VideoBean response) throws Exception {
                view().setKeCheng(response);
            }
        });
    }
    public void postPinglun(String id,String content){
        REQ_Factory.GET_FABU_PINGLUN_REQ req=new REQ_Factory.GET_FABU_PINGLUN_REQ();
        // The video id goes in type_id, with type fixed to video, so the comment attaches to this
        // video.
        req.type_id=id;
        req.type="video";
        req.content=content;
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse entity) {
                // Only msg is kept; onSuccess ignores it, and success alone triggers
                // pinglunSuccese.
                return entity.msg;
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onSuccess(String response) throws Exception {
                view().pinglunSuccese();
            }
        });
    }

}

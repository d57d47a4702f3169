/*
 * Builds and sends the requests for publishing an article. The public req is shared state: the
 * activity fills title, content and source, and a successful image upload fills logo before
 * postWenzhang sends it. uploadImage has two paths: a local file is uploaded at once and its URL
 * handed back to the view, while a remote image is downloaded on a new thread, saved as a JPEG by
 * saveFile, uploaded, and then the article is posted. A successful post closes the activity.
 */
package com.lorberix.agency.app.module.home.workbench.zhuanzai.create;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.SPathBean;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseMulitRequest;
import framework.mvp1.base.net.BaseResponse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class CreateZhuanZaiPresenter extends BasePresent<CreateZhuanZaiView, CreateZhuanZaiModel> {
    /**
     * Lives as long as the presenter, so a logo path from an earlier upload is still present when
     * the article is posted.
     */
    public REQ_Factory.POST_CREATE_ZHUANZAI_REQ req = new REQ_Factory.POST_CREATE_ZHUANZAI_REQ();
    public void postWenzhang() {
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public String doMap(BaseResponse res) {
                // The response is reduced to its msg text, which onSuccess hands on before closing
                // the screen.
                return res.msg;
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(String s) throws Exception {
                // getMContext returns the activity itself, so the cast to Activity holds and
                // finish closes the publishing screen.
                T(s);
                ((Activity) view().getMContext()).finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /*上传文件*/
    public void uploadImage(String path, boolean net) {
        REQ_Factory.UPLOAD_IMG_REQ uploadReq = new REQ_Factory.UPLOAD_IMG_REQ();
        // Every upload uses path "article" and a single multipart part named "file" with type
        // image/jpeg.
        uploadReq.path = "article";
        uploadReq.baseMulitRequests = new ArrayList<>();
        if (net){
            // net true means path is a URL, so the download runs on a new thread instead of the
            // caller's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //在这里请求网络
                    try {
                        URL fileUrl = new URL(path);
                        InputStream is = fileUrl.openStream();
                        final Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        // An unreadable or non-image response throws here, and the catch below
                        // only prints it, so nothing is uploaded or posted.
                        if (bitmap == null) {
                            throw new IOException("Content is not a decodable image");
                        }
                        // saveFile re-encodes the decoded bitmap under a fixed file name, so each
                        // download overwrites the previous one.
                        uploadReq.baseMulitRequests.add(new BaseMulitRequest("file", saveFile(bitmap, "create_article.jpg"), "image/jpeg"));

                        doCommRequest(uploadReq, true, false, new DoCommRequestInterface<BaseResponse, SPathBean>() {
                            @Override
                            public SPathBean doMap(BaseResponse res) {
                                return SPathBean.fromJSONAuto(res.datas, SPathBean.class);
                            }

                            @Override
                            public void doStart() {

                            }

                            @Override
                            public void onSuccess(SPathBean res) throws Exception {
                                // The post is sent only after the logo path is stored, so the
                                // article sent here carries the re-uploaded logo.
                                req.logo = res.getPath();
                                postWenzhang();
                            }

                            @Override
                            public void onError(Throwable e) {
                                framework.mvp1.base.util.T.showShort(view().getMContext(),"发布失败，请退出后重试");
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }else {
            // net false means path is a local file from the picker, sent as it is.
            uploadReq.baseMulitRequests.add(new BaseMulitRequest("file", new File(path), "image/jpeg"));
            doCommRequest(uploadReq, true, false, new DoCommRequestInterface<BaseResponse, SPathBean>() {
                @Override
                public SPathBean doMap(BaseResponse res) {
                    return SPathBean.fromJSONAuto(res.datas, SPathBean.class);
                }

                @Override
                public void doStart() {

                }

                @Override
                public void onSuccess(SPathBean res) throws Exception {
                    // Stores the server path for the later post and shows the returned URL,
                    // without posting.
                    req.logo = res.getPath();
                    view().setLogoImg(res.getUrl());
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }

    }

    /**
     * Writes bm as a JPEG at quality 80 to fileName directly under the external storage root and
     * returns that file, replacing any earlier file with the same name.
     */
    public static File saveFile(Bitmap bm, String fileName) throws IOException {
        File downdir =  Environment.getDownloadCacheDirectory();
        //1、选获取目录
        String SDCardRoot2 = Environment.getExternalStorageDirectory().getPath();
        //2、创建缓存目录的File对象
        File colorDir = new File(downdir.getPath());
        //3、如果该目录不存在，
        if(!colorDir.exists()){
            //3.1创建目录
            colorDir.mkdir();
        }
        //4、创建目标文件
        File myCaptureFile = new File(SDCardRoot2+"/"+fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            // Closing in finally releases the stream even when compress or flush throws, and the
            // exception still reaches the caller.
            bos.close();
        }

        return myCaptureFile;
    }

}

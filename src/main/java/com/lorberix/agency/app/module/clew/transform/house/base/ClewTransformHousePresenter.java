/*
 * Uploads house images and then sends one of two house requests on behalf of an
 * IClewTransformHouseView. uploadImage looks at whether remote URLs and local paths were given and
 * then takes one of three paths: it skips the upload, uploads the local files directly, or first
 * downloads each remote image on its own thread and saves it as a JPEG. In the last case the
 * downloads are uploaded together with the local files once the last download finishes. The
 * returned server paths go into both request objects. The type argument then picks
 * postClewTransformHouse for "add" and createCollectHouse for anything else, and a successful
 * submission calls the view's createResult(true). Neither method fills the form fields, so those
 * must be set on the public request objects before uploadImage runs.
 */
package com.lorberix.agency.app.module.clew.transform.house.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.SPathBean;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseMulitRequest;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.LoadingUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ClewTransformHousePresenter extends BasePresent<IClewTransformHouseView, IClewTransformHouseModel> {

    /**
     * Public so the form fields can be set from outside; this class writes only the image lists of
     * these two requests.
     */
    public REQ_Factory.POST_HOUSECLEW_TRANSFORM_HOUSE_REQ houseclew_transform_house_req;
    public REQ_Factory.CREATE_COLLECT_HOUSE_REQ create_collect_house_req;
    /**
     * Counts finished download threads, both successes and failures. It is reset on each
     * remote-image call and is only incremented inside synchronized(upload_img_req).
     */
    private int netNum;

    public ClewTransformHousePresenter() {
        houseclew_transform_house_req = new REQ_Factory.POST_HOUSECLEW_TRANSFORM_HOUSE_REQ();
        create_collect_house_req = new REQ_Factory.CREATE_COLLECT_HOUSE_REQ();
    }

    /**
     * netImage holds remote image URLs and locatImg holds local file paths. Both lists and type
     * must be non-null, since size() and type.equals run without checks. Paths whose file no
     * longer exists are removed from locatImg in place, so the caller's list changes.
     */
    public void uploadImage(List<String> netImage, List<String> locatImg, String type) {
        REQ_Factory.UPLOAD_IMG_REQ upload_img_req = new REQ_Factory.UPLOAD_IMG_REQ();
        upload_img_req.path = "housingImage";
        upload_img_req.baseMulitRequests = new ArrayList<>();
        // With no images at all nothing is uploaded, and both requests keep whatever image lists
        // they already held.
        if (netImage.size() == 0 && locatImg.size() == 0) {//图片不改变
            // Any type other than exactly "add", including a different letter case, goes to
            // createCollectHouse.
            if (type.equals("add")) {
                postClewTransformHouse();
            } else {
                createCollectHouse();
            }
        } else {
            if (netImage.size() == 0) {//图片只改变添加的本地图片
                // When a file is missing, its path is removed and i steps back so the next path,
                // which has shifted into slot i, is not skipped. For example, with [a, b, c] and b
                // missing, i=1 removes b, i returns to 1, and c is checked next.
                for (int i = 0; i < locatImg.size(); i++) {
                    if (new File(locatImg.get(i)).exists())
                        upload_img_req.baseMulitRequests.add(new BaseMulitRequest("file[]", new File(locatImg.get(i)), "image/jpeg"));
                    else {
                        locatImg.remove(i);
                        i--;
                    }
                }
                doCommRequest(upload_img_req, true, false, new DoCommRequestInterface<BaseResponse, List<SPathBean>>() {

                    @Override
                    public List<SPathBean> doMap(BaseResponse baseResponse) {
                        // The response's datas is parsed into SPathBean entries, and their paths
                        // become the new image list.
                        return SPathBean.fromJSONListAuto(baseResponse.datas, SPathBean.class);
                    }

                    @Override
                    public void doStart() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(List<SPathBean> sPathBeans) throws Exception {
                        // The server paths keep the response order. The same list instance is
                        // assigned to both requests, so a later change through one request shows
                        // in the other.
                        List<String> NI = new ArrayList<>();
                        for (SPathBean sPathBean : sPathBeans) {
                            NI.add(sPathBean.getPath());
                        }
                        create_collect_house_req.images = NI;
                        houseclew_transform_house_req.housingImage = NI;
                        if (type.equals("add")) {
                            postClewTransformHouse();
                        } else {
                            createCollectHouse();
                        }
                    }
                });
            } else {//改变网络图片和本地图片
                // Reset before any thread starts, so the count for this call begins at zero.
                netNum = 0;
                // The loading view covers the downloads, which all happen before doCommRequest is
                // reached.
                LoadingUtils.getLoadingUtils().showLoadingView(view().getMContext());
                for (int i = 0; i < netImage.size(); i++) {
                    // An effectively final copy of i for the Runnable. It also names the saved
                    // file, so the downloads become 0.jpg, 1.jpg and so on.
                    int finalI = i;
                    // One thread per remote URL, because URL.openStream does blocking network I/O,
                    // which Android forbids on the main thread.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                URL url = new URL(netImage.get(finalI));
                                InputStream inputStream = url.openStream();
                                // decodeStream returns null when the bytes are not a decodable
                                // image; compress in saveFile then throws, and control goes to the
                                // catch branch.
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                inputStream.close();//关闭输入流
                                File savedFile = saveFile(bitmap, finalI + ".jpg");
                                boolean last;
                                // Adding the part and incrementing netNum under one lock means
                                // only the last thread to finish sees last as true. With 3 URLs
                                // the counts run 1, 2, 3, and only the thread that reaches 3
                                // continues. Parts are added in the order the threads finish, not
                                // in URL order.
                                synchronized (upload_img_req) {
                                    upload_img_req.baseMulitRequests.add(new BaseMulitRequest("file[]", savedFile, "image/jpeg"));
                                    last = ++netNum == netImage.size();
                                }
                                if (last) {
                                    // Local files are added after all the downloaded ones, and
                                    // missing paths are dropped as in the local-only branch.
                                    for (int j = 0; j < locatImg.size(); j++) {
                                        if (new File(locatImg.get(j)).exists())
                                            upload_img_req.baseMulitRequests.add(new BaseMulitRequest("file[]", new File(locatImg.get(j)), "image/jpeg"));
                                        else {
                                            locatImg.remove(j);
                                            j--;
                                        }
                                    }
                                    // This upload is started from the download thread, not the
                                    // main thread.
                                    doCommRequest(upload_img_req, true, false, new DoCommRequestInterface<BaseResponse, List<SPathBean>>() {

                                        @Override
                                        public List<SPathBean> doMap(BaseResponse baseResponse) {
                                            return SPathBean.fromJSONListAuto(baseResponse.datas, SPathBean.class);
                                        }

                                        @Override
                                        public void doStart() {

                                        }

                                        @Override
                                        public void onError(Throwable throwable) {

                                        }

                                        @Override
                                        public void onSuccess(List<SPathBean> sPathBeans) throws Exception {
                                            List<String> NI = new ArrayList<>();
                                            for (SPathBean sPathBean : sPathBeans) {
                                                NI.add(sPathBean.getPath());
                                            }
                                            houseclew_transform_house_req.housingImage = NI;
                                            create_collect_house_req.images = NI;
                                            if (type.equals("add")) {
                                                postClewTransformHouse();
                                            } else {
                                                createCollectHouse();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // A failed download still counts toward netNum, so the batch still
                                // completes; that image is simply left out of the upload.
                                boolean last;
                                synchronized (upload_img_req) {
                                    last = ++netNum == netImage.size();
                                }
                                if (last) {
                                    for (int j = 0; j < locatImg.size(); j++) {
                                        if (new File(locatImg.get(j)).exists())
                                            upload_img_req.baseMulitRequests.add(new BaseMulitRequest("file[]", new File(locatImg.get(j)), "image/jpeg"));
                                        else {
                                            locatImg.remove(j);
                                            j--;
                                        }
                                    }
                                    // The loading view is hidden here before the code chooses
                                    // between uploading and sending the request directly.
                                    LoadingUtils.getLoadingUtils().hideLoadingView(view().getMContext());
                                    // If every download failed and no local file exists, the
                                    // upload is skipped and the request is sent with its image
                                    // lists unchanged.
                                    if (upload_img_req.baseMulitRequests.size() == 0) {
                                        if (type.equals("add")) {
                                            postClewTransformHouse();
                                        } else {
                                            createCollectHouse();
                                        }
                                    } else
                                        doCommRequest(upload_img_req, true, false, new DoCommRequestInterface<BaseResponse, List<SPathBean>>() {

                                            @Override
                                            public List<SPathBean> doMap(BaseResponse baseResponse) {
                                                return SPathBean.fromJSONListAuto(baseResponse.datas, SPathBean.class);
                                            }

                                            @Override
                                            public void doStart() {

                                            }

                                            @Override
                                            public void onError(Throwable throwable) {

                                            }

                                            @Override
                                            public void onSuccess(List<SPathBean> sPathBeans) throws Exception {
                                                List<String> NI = new ArrayList<>();
                                                for (SPathBean sPathBean : sPathBeans) {
                                                    NI.add(sPathBean.getPath());
                                                }
                                                houseclew_transform_house_req.housingImage = NI;
                                                create_collect_house_req.images = NI;
                                                if (type.equals("add")) {
                                                    postClewTransformHouse();
                                                } else {
                                                    createCollectHouse();
                                                }
                                            }
                                        });
                                }
                            }
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Writes bm as a JPEG at quality 80 to the root of external storage under fileName, replaces
     * any existing file of that name, and returns the file. It throws IOException if the file
     * cannot be opened for writing.
     */
    public static File saveFile(Bitmap bm, String fileName) throws IOException {
        File anfilesDir = new File(Environment.getDownloadCacheDirectory().getPath());
        if (!anfilesDir.exists()) {
            anfilesDir.mkdir();
        }
        // Because the name comes only from the index, a later call reuses and overwrites the same
        // files, such as 0.jpg.
        File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    /**
     * Sends create_collect_house_req with no field checks. On success it passes the server's msg
     * to T and reports success to the view.
     */
    public void createCollectHouse() {
        doCommRequest(create_collect_house_req, true, true, new DoCommRequestInterface<BaseResponse, String>() {


            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public String doMap(BaseResponse baseResponse) {
                // Only the message text is kept from the response.
                return baseResponse.msg;
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(String okBean) throws Exception {
                T(okBean);
                view().createResult(true);
            }
        });
    }

    public String cacheUnitTX;
    public String cacheUnitID;
    public String cacheBulidingTX;
    public String cacheBulidingID;
    public String cacheRoomTX;
    public String cacheRoomID;

    /**
     * Checks the required fields for the transaction type before sending. transactionType must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    public void postClewTransformHouse() {
        String transactionType = houseclew_transform_house_req.transactionType;
        // A value that matches no case, such as "4", skips all checks and the request is sent as
        // it is.
        switch (transactionType) {
            // Case "1" needs sellPrice, case "2" needs houseRentPrice and case "3" needs both,
            // each in addition to community, building, constructionArea, ownerSName and phone.
            // TextUtils.isEmpty counts both null and "" as missing.
            case "1"://出售
                if (TextUtils.isEmpty(houseclew_transform_house_req.community) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.building) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.constructionArea) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.sellPrice) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.ownerSName) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.phone)
                ) {
                    // If a field is missing, the message goes to T and nothing is sent, so
                    // createResult is not called.
                    T("请输入完整信息");
                    return;
                }
                break;
            case "2"://出租
                if (TextUtils.isEmpty(houseclew_transform_house_req.community) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.building) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.constructionArea) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.houseRentPrice) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.ownerSName) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.phone)
                ) {
                    T("请输入完整信息");
                    return;
                }
                break;
            case "3"://出租出售
                if (TextUtils.isEmpty(houseclew_transform_house_req.community) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.building) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.constructionArea) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.houseRentPrice) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.ownerSName) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.phone) ||
                        TextUtils.isEmpty(houseclew_transform_house_req.sellPrice)
                ) {
                    T("请输入完整信息");
                    return;
                }
                break;
        }
        // Reached after the checks pass or when no case matched. On success, msg is passed to T
        // and the view's createResult(true) runs.
        doCommRequest(houseclew_transform_house_req, true, true, new DoCommRequestInterface<BaseResponse, String>() {


            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public String doMap(BaseResponse baseResponse) {
                return baseResponse.msg;
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(String okBean) throws Exception {
                T(okBean);
                view().createResult(true);
            }
        });
    }

}

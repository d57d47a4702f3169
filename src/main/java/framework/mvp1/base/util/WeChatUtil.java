/*
 * Shares web pages and images to WeChat through its open SDK, using one process-wide instance that
 * holds the IWXAPI handle. Each share method checks that api exists and WeChat is installed, then
 * builds a SendMessageToWX.Req whose scene is the caller's value and whose transaction is a JSON
 * string holding "type":"share" and the caller's data. It then attaches a WXMediaMessage and sends
 * it. Web page thumbnails come from Glide or from a bundled placeholder. File images are decoded
 * on an IO thread and sent on the main thread.
 */
package framework.mvp1.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorberix.agency.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WeChatUtil {

    /**
     * Created at most once, inside the synchronized block of getInstance.
     */
    private static WeChatUtil util;
    /**
     * Null until regToWx runs, which the share methods check before sending; each regToWx call
     * replaces it.
     */
    public IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private WeChatUtil() {

    }

    /**
     * Creation is double-checked under the class lock, but regToWx runs on every call, so each
     * call builds and registers a new IWXAPI from the given context.
     */
    public static WeChatUtil getInstance(Context context){
        if (util==null){
            synchronized (WeChatUtil.class){
                if (util==null){
                    util = new WeChatUtil();
                }
            }
        }
        util.regToWx(context);
        return util;
    }

    public void regToWx(Context context) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        //将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    /**
     * Here url is the thumbnail image address, separate from webpageUrl. When
     * ToolUtils.isNull(url) holds, the placeholder thumbnail is used and the request is sent
     * before returning. Otherwise the send happens later, in a Glide callback.
     */
    public void shareWebPageObject(final int scene, final Context context, String webpageUrl, final String title, final String description, String url, final Object data){
        if (api ==null || !api.isWXAppInstalled()){
            T.showShort(context,"打开微信失败,请检测微信是否安装");
            return;
        }
        //初始化一个WXWebpageObject对象
        final WXWebpageObject webpage = new WXWebpageObject();
        //填写网页的url
        webpage.webpageUrl = webpageUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        //填写网页标题、描述
        msg.title = title;
        msg.description = description;

        //构造一个Req

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction carries the caller's data with the request; for example, data 5 gives
        // {"type":"share","data":5}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type","share");
        jsonObject.put("data",data);
        req.transaction = jsonObject.toJSONString();
        req.scene = scene;

        if (ToolUtils.isNull(url)){
            Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_fangyuan_noimg2);
            msg.setThumbImage(thumbBmp);
            req.message = msg;
            api.sendReq(req);
            T.showLong(context,"正在打开微信，请稍后");
            // Recycled only after setThumbImage and sendReq have both run on it.
            thumbBmp.recycle();
            return;
        }

        // Asks Glide for a 60 by 60 pixel bitmap, so the thumbnail stays small.
        Glide.with(context)
                .asBitmap()
                .override(60,60)
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        msg.setThumbImage(resource);
                        req.message = msg;
                        api.sendReq(req);
                        T.showLong(context,"正在打开微信，请稍后");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        Log.i("aa","pp");
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Uses the same placeholder as the empty-url path, so a failed download
                        // still sends the share.
                        Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_fangyuan_noimg2);
                        msg.setThumbImage(thumbBmp);

                        req.message = msg;
                        api.sendReq(req);
                        T.showLong(context,"正在打开微信，请稍后");
                        thumbBmp.recycle();
                    }
                });
    }

    /**
     * Appends the current time in milliseconds to type; for example, "img" at 1000 ms gives
     * "img1000", and a null type gives just "1000".
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * The file must exist before the WeChat check runs. The decoding happens in map on an IO
     * thread, and onNext on the main thread wraps the result in a WXImageObject, sends it, then
     * recycles it. An exception thrown while decoding reaches onError, which shows the
     * invalid-image toast.
     */
    public void shareImageObject(final int scene, final Context context, final String filePath, final Object data){

        File file = new File(filePath);
        if (!file.exists()){
            T.showShort(context,"图片失效");
            return;
        }

        if (api ==null || !api.isWXAppInstalled()){
            T.showShort(context,"打开微信失败,请检测微信是否安装");
            return;
        }
        //初始化一个WXWebpageObject对象
        final WXWebpageObject webpage = new WXWebpageObject();

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        new WXMediaMessage(webpage);

        //构造一个Req

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type","share");
        jsonObject.put("data",data);
        req.transaction = jsonObject.toJSONString();
        req.scene = scene;

        if (ToolUtils.isNull(filePath)){
            T.showShort(context,"图片失效");
            return;
        }

        // Emission starts on the main thread; the first observeOn moves map onto the IO scheduler,
        // and the second brings the subscriber back to the main thread, where the toast is shown.
        Observable.just(filePath)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String url) {
                        Bitmap map = BitmapFactory.decodeFile(filePath);
                        Bitmap compressImage = BitmapFactory.decodeFile(filePath);
                        if (map!=null){
                            // The value passed to compressImage is 9216*1024, which is 9437184.
                            compressImage = BitmapUtil.compressImage(map, 9216*1024);
                        }
                        // When compressImage returned a new object, the original is recycled, so
                        // only the bitmap passed downstream stays in use.
                        if (compressImage!=map){
                            map.recycle();
                        }
                        return compressImage;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showShort(context,"图片失效");
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        WXImageObject imageObject = new WXImageObject(bitmap);
                        WXMediaMessage msg = new WXMediaMessage();

                        msg.mediaObject = imageObject;
                        req.message = msg;
                        api.sendReq(req);
                        T.showLong(context,"正在打开微信，请稍后");
                        bitmap.recycle();
                    }
                });
    }

    /**
     * Runs synchronously, without compression or a toast, and does not recycle bitmap, so the
     * caller keeps ownership of it.
     */
    public void shareImageObject(final int scene, final Context context, Bitmap bitmap, final Object data){
        if (api ==null || !api.isWXAppInstalled()){
            T.showShort(context,"打开微信失败,请检测微信是否安装");
            return;
        }
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage(webpage);

        //构造一个Req
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type","share");
        jsonObject.put("data",data);
        req.transaction = jsonObject.toJSONString();
        req.scene = scene;

        WXImageObject imageObject = new WXImageObject(bitmap);
        // Replaces the web page object given to the constructor, so the message carries only the
        // image.
        msg.mediaObject = imageObject;
        req.message = msg;
        api.sendReq(req);
    }
}

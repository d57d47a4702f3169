/*
 * Runs one request from check to delivery. execute validates the request, calls doStart, shows the
 * loading view, reads the token and moves the work to an io thread. There, send builds the body
 * from the request's map and its AnnBaseReq, posts it and parses the reply into the annotated
 * response class, and doMap runs on that same thread. Back on the main thread, the loading view is
 * hidden and onSuccess or the error path runs. On the error path, a 401 clears the token before
 * onError.
 */
package framework.mvp1.base.net;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import framework.mvp1.base.annotation.AnnBaseReq;
import framework.mvp1.base.exception.NeedLoginException;
import framework.mvp1.base.exception.NetException;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.LoadingUtils;
import framework.mvp1.base.util.T;

import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Sends a BaseRequest to NET_URL + its API method with OkHttp on an RxJava io thread: POST as a
 * JSON body, MUTLI_POST as multipart form parts plus the request's file parts. The token goes in
 * the "Token" header. The answer is parsed by the request's RESPONSE_CLASS and mapped off the
 * main thread; success and failure are delivered on the main thread.
 */
public class BaseRXNetApi {

    public enum RXExecuteType {
        POST, MUTLI_POST
    }

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client shared by every call, so OkHttp's connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static <R extends BaseResponse, D> void execute(final Context context, final BaseRequest req, final boolean showLoading,
                                                           final boolean showErrorTip, final BasePresent.DoCommRequestInterface<R, D> callback) {
        // A non-null tip names a missing field; nothing is then sent, and neither doStart nor
        // onError is called.
        String tip = req.checkNull(context);
        if (tip != null) {
            T.showShort(context, tip);
            return;
        }
        callback.doStart();
        if (showLoading) {
            LoadingUtils.getLoadingUtils().showLoadingView(context);
        }
        // Read on the calling thread and captured for the io thread; getToken must return a
        // non-null holder, since it is dereferenced here.
        final String token = FTokenUtils.getToken(context).getToken();
        Observable.fromCallable(new Callable<D>() {
            @Override
            public D call() throws Exception {
                R response = send(req, token);
                return callback.doMap(response);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<D>() {
                    @Override
                    public void call(D data) {
                        if (showLoading) {
                            LoadingUtils.getLoadingUtils().hideLoadingView(context);
                        }
                        // An exception from onSuccess goes to onError, so callers have one failure
                        // path; the loading view is already hidden by then.
                        try {
                            callback.onSuccess(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(e);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (showLoading) {
                            LoadingUtils.getLoadingUtils().hideLoadingView(context);
                        }
                        if (showErrorTip) {
                            // A NetException shows the server's msg; any other failure shows the
                            // throwable's own message.
                            T.showShort(context, e instanceof NetException ? ((NetException) e).message : e.getMessage());
                        }
                        // A 401 means the token is no longer accepted. It is cleared, then
                        // getToken(context, true) is called; its NeedLoginException is swallowed,
                        // and onError still runs below.
                        if (e instanceof NetException && ((NetException) e).netCode == NET_CODE.C_401) {
                            FTokenUtils.clearToken(context);
                            try {
                                FTokenUtils.getToken(context, true);
                            } catch (NeedLoginException ignored) {
                                // getToken has opened the login screen.
                            }
                        }
                        callback.onError(e);
                    }
                });
    }

    /**
     * Sends the request and parses the answer; a code other than 200 throws a NetException.
     */
    @SuppressWarnings("unchecked")
    private static <R extends BaseResponse> R send(BaseRequest req, String token) throws Exception {
        AnnBaseReq ann = req.getClass().getAnnotation(AnnBaseReq.class);
        Map<String, Object> params = req.bulitReqMap();
        RequestBody body;
        // Every request class must carry AnnBaseReq, which gives the send type, the API method and
        // the response class.
        if (ann.RXExecuteType() == RXExecuteType.MUTLI_POST) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                // Non-string values are sent as JSON text: the number 5 becomes "5", and a list of
                // 1 and 2 becomes "[1,2]".
                builder.addFormDataPart(entry.getKey(), value instanceof String ? (String) value : JSON.toJSONString(value));
            }
            if (req.baseMulitRequests != null) {
                for (BaseMulitRequest part : req.baseMulitRequests) {
                    // Each file part carries part.name as its field, the file's own name and the
                    // given mime type.
                    builder.addFormDataPart(part.name, part.file.getName(),
                            RequestBody.create(MediaType.parse(part.mimeType), part.file));
                }
            }
            body = builder.build();
        } else {
            body = RequestBody.create(JSON_TYPE, JSON.toJSONString(params));
        }
        Request.Builder request = new Request.Builder().url(NET_URL.getInstance().getUrl(ann.API_METHOD())).post(body);
        // With no token, the header is left out rather than sent empty.
        if (token != null) {
            request.header("Token", token);
        }
        // try-with-resources closes the response and frees its connection, even when parsing or
        // the code check throws.
        try (Response response = client.newCall(request.build()).execute()) {
            // newInstance needs a public no-argument constructor on the response class.
            R result = (R) ann.RESPONSE_CLASS().newInstance();
            result.fromJSON(response.body().string());
            // The HTTP status isn't checked; the body's own code decides. Only 200 succeeds, and
            // any other code and its msg travel in a NetException to execute's error path.
            if (result.code != NET_CODE.C_200) {
                throw new NetException(result.code, result.msg);
            }
            return result;
        }
    }

    /**
     * Whether the text is Base64 (only Base64 characters and it decodes).
     */
    public static boolean isBase64(String str) {
        // Rejects empty text and any character other than letters, digits, +, / and line breaks.
        // Up to two '=' are allowed, only at the end, so "ab=c" fails.
        if (str == null || str.length() == 0 || !str.matches("^[A-Za-z0-9+/\\r\\n]+={0,2}$")) {
            return false;
        }
        try {
            // The pattern still admits text that won't decode, such as bad padding; decode then
            // throws IllegalArgumentException and the answer is false.
            Base64.decode(str, Base64.DEFAULT);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

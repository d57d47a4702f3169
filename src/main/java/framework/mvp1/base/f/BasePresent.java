package framework.mvp1.base.f;

import android.content.Context;

import framework.mvp1.base.exception.ViewnullException;
import framework.mvp1.base.net.BaseRXNetApi;
import framework.mvp1.base.net.BaseRequest;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.T;

/**
 * The presenter of an MVP pair: holds the attached view and the model, and sends requests
 * through BaseRXNetApi.
 */
public class BasePresent<V extends BaseView, M> {

    protected M model;

    private V view;

    public void attach(V v) {
        view = v;
    }

    public void detach() {
        view = null;
    }

    public V view() {
        return view;
    }

    public Context context() throws ViewnullException {
        if (view == null) {
            throw new ViewnullException();
        }
        return view.getMContext();
    }

    public void T(String msg) {
        T.showShort(view.getMContext(), msg);
    }

    /**
     * Sends req from the attached view's Context; the answer is dropped when the view has been
     * detached by then.
     */
    public <R extends BaseResponse, D> void doCommRequest(BaseRequest req, boolean showLoading, boolean showErrorTip,
                                                          final DoCommRequestInterface<R, D> callback) {
        BaseRXNetApi.execute(view.getMContext(), req, showLoading, showErrorTip, new DoCommRequestInterface<R, D>() {
            @Override
            public void doStart() {
                callback.doStart();
            }

            @Override
            public D doMap(R response) {
                return callback.doMap(response);
            }

            @Override
            public void onSuccess(D data) throws Exception {
                if (view != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    callback.onError(e);
                }
            }
        });
    }

    public static <R extends BaseResponse, D> void doStaticCommRequest(Context context, BaseRequest req, boolean showLoading,
                                                                       boolean showErrorTip, DoCommRequestInterface<R, D> callback) {
        BaseRXNetApi.execute(context, req, showLoading, showErrorTip, callback);
    }

    /**
     * doStart runs before sending; doMap turns the parsed answer into data off the main thread;
     * onSuccess gets that data on the main thread; onError gets a transport failure or a NetException
     * for an answer whose code is not 200.
     */
    public interface DoCommRequestInterface<R extends BaseResponse, D> {
        void doStart();

        D doMap(R response);

        void onSuccess(D data) throws Exception;

        void onError(Throwable e);
    }
}

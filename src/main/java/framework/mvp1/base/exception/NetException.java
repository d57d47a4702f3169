/*
 * Checked exception for a failed network request that can also carry a numeric code and a message
 * in public fields.
 */
package framework.mvp1.base.exception;

/**
 * 自定义异常--网络请求异常
 */
public class NetException extends Exception {

    public NetException() { }

    /**
     * Only this constructor fills netCode and message; after any other one they keep the defaults
     * 0 and null.
     */
    public NetException(int errorCode, String errorMsg) {
        super(errorMsg);
        netCode = errorCode;
        message = errorMsg;
    }

    public NetException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NetException(String detailMessage) {
        super(detailMessage);
    }

    public NetException(Throwable throwable) {
        super(throwable);
    }

    public NetException(String detailMessage, Throwable throwable, boolean enableSuppression, boolean writableStackTrace) {
        super(detailMessage, throwable, enableSuppression, writableStackTrace);
    }

    public int netCode;
    public String message;
}

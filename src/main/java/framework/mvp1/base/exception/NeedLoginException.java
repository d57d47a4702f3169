/*
 * Checked exception that only passes an optional message and cause on to Exception, so callers
 * must declare or catch it.
 */
package framework.mvp1.base.exception;

/**
 * 自定义异常--账号在其他地方已经登录
 */
public class NeedLoginException extends Exception {

    public NeedLoginException() { }

    public NeedLoginException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NeedLoginException(String detailMessage) {
        super(detailMessage);
    }

    public NeedLoginException(Throwable throwable) {
        super(throwable);
    }

}

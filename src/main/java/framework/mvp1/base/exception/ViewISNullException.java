/*
 * Checked exception whose constructors only pass an optional message and cause to Exception, so
 * callers must declare or catch it.
 */
package framework.mvp1.base.exception;

/**
 * Presenter 占用的View为null
 */
public class ViewISNullException extends Exception {

    public ViewISNullException() { }

    public ViewISNullException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ViewISNullException(String detailMessage) {
        super(detailMessage);
    }

    public ViewISNullException(Throwable throwable) {
        super(throwable);
    }

}

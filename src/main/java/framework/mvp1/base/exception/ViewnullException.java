/*
 * Checked exception with the same four constructor forms, each passing its message and cause
 * unchanged to Exception, so callers must handle it.
 */
package framework.mvp1.base.exception;

/**
 * Presenter 占用的View为null
 */
public class ViewnullException extends Exception {

    public ViewnullException() { }

    public ViewnullException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ViewnullException(String detailMessage) {
        super(detailMessage);
    }

    public ViewnullException(Throwable throwable) {
        super(throwable);
    }

}

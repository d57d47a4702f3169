/*
 * Holds keys and request or result codes that intent senders and receivers share.
 */
package framework.mvp1.base.constant;

/**
 * intent的传递和回传使用的常量静态类
 */
public class IETConstant {

    public final static String CLOSE_TRAGETACT_KEY = "CLOSE_TRAGETACT_KEY";

    /** 成功 */
    public final static int REQUEST_OK = 1;
    /** 选取国家区号 */
    public final static int CHOOSE_COUNTRY_CODE = 50002;

}

/*
 * Holds broadcast action strings, each equal to its own constant name.
 */
package framework.mvp1.base.constant;

/**
 * 广播action常量
 */
public class BROConstant {

    public final static String EXIT_APP_ACTION = "EXIT_APP_ACTION";

    public final static String CLOSE_TRAGETACT_ACTION = "CLOSE_TRAGETACT_ACTION";

}

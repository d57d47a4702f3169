/*
 * Status-code constants: HTTP 200, 401 and 403, plus negative client-side codes such as
 * BaseResponse's -1.
 */
package framework.mvp1.base.net;

/**
 * 当前系统使用的 network  http 错误码 格式 C_M1(xxx)
 */

public class NET_CODE {

    public static final int C_200 = 200;
    public static final int C_401 = 401;
    public static final int C_403 = 403;

    public static final int C_M1 = -1;
    public static final int C_M2 = -2;
    public static final int C_M3 = -3;


}

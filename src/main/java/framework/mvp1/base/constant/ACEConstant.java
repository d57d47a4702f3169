package framework.mvp1.base.constant;

/**
 * JnCache key constants. Each value equals its constant name.
 */
public class ACEConstant {

    /**
     * The logged-in FToken.
     */
    public final static String ACE_FTOKEN_KEY = "ACE_FTOKEN_KEY";

    /**
     * The FUserInfo of the logged-in user.
     */
    public final static String ACE_USERINFO_KEY = "ACE_USERINFO_KEY";

    /**
     * The account id last bound on the data socket.
     */
    public final static String ACE_DATASOCKET_BINDACCOUNTID = "ACE_DATASOCKET_BINDACCOUNTID";

    public final static String ACE_PJSIP_ACCOUNT_NAME = "ACE_PJSIP_ACCOUNT_NAME";

    public final static String ACE_PJSIP_ACCOUNT_REG = "ACE_PJSIP_ACCOUNT_REG";

    public final static String ACE_PJSIP_ACCOUNT_PASSWORD = "ACE_PJSIP_ACCOUNT_PASSWORD";

}

/*
 * Builds the app's network addresses from one switchable MODE: the API base URL, the H5 page base
 * and the data WebSocket URL. The path constants are H5 page routes that callers pass to
 * getWapBaseUrl, which puts them after "/h5". MODE is read on each call, so changing it on the
 * shared instance changes all later URLs. LOCAL needs the agency.server and agency.socket system
 * properties.
 */
package framework.mvp1.base.net;

public class NET_URL {

    public static final String POST_DOCOMM = "";

    //房源详情 参数房源id
    public static final String H5_SHOW_HOUSEDETAIL = "/pages/house/detail/detail";
    //文章详细信息 参数文章id type
    public static final String H5_SHOW_ARTICLEDETAIL = "/pages/article/detail/detail";
    //商学院文章详细信息参数id type
    public static final String H5_SHOW_COMMERCEDETAIL = "/pages/article/detail/commerce";
    //我的名片详情
    public static final String H5_SHOW_MYCARD = "/pages/card/index/index";
    //编辑名片详情
    public static final String H5_SHOW_EDIT_CARD = "/pages/card/edit/edit";
    public static final String H5_SHOW_HOUSEDETAIL_RENT_WEIHU = "/pages/house/edit/rent_edit";
    public static final String H5_SHOW_HOUSEDETAIL_SELL_WEIHU = "/pages/house/edit/sell_edit";
    public static final String H5_SHOW_HOUSEDETAIL_EDIT = "/pages/house/edit/edit";


    //户主 业主情况 编辑参数业主id
    public static final String H5_SHOW_HOUSEDETAIL_OWNERINFO_EDIT = "/pages/owner/edit/edit";
    //添加联系人
    public static final String H5_ADD_CONTRACT = "/pages/owner/add/contact";
    //贷款计算器
    public static final String H5_SHOW_LOANCALC = "/pages/loan-calc/loan-calc";
    //大咖带你谈话术
    public static final String H5_SHOW_TAKKWAY = "/pages/speech-technique/speech-technique";
    //用户协议
    public static final String H5_SHOW_USER_PROTOCOL = "/pages/protocol/protocol?id=4";
    //隐私合约
    public static final String H5_SHOW_SECERTY_PROTOCOL = "/pages/protocol/protocol?id=5";
    //生成文章
    public static final String H5_CREATE_ARTICLE = "/pages/article/maker/maker";
    //数据统计
    public static final String H5_DATA_BOARD = "/pages/data-board/data-board";
    //客源带看
    public static final String H5_CUSTOMER_LOOK = "/pages/customer/take-look/take-look";
    //客源详情
    public static final String H5_CUSTOMER_INFO = "/pages/customer/profile/profile";
    //海报生成 参数房源id
    public static final String H5_HOUSE_POSTER = "/pages/house/poster/poster";
    //添加客户
    public static final String H5_CREATE_CUSTOM = "/pages/customer/add/add";
    //客户编辑
    public static final String H5_CUSTOMER_EDIT = "/pages/customer/edit/edit";
    //生成求租房和求购房的编辑页面
    public static final String H5_CREATE_OR_EDIT_CUSTOM_REND_REQUEST = "/pages/customer/lease/lease";
    public static final String H5_CREATE_OR_EDIT_CUSTOM_BUY_REQUEST = "/pages/customer/buy/buy";
    //房源带看
    public static final String H5_HOUSE_LOOK = "/pages/house/take-look/take-look";
    /**
     * The bare protocol route. H5_SHOW_USER_PROTOCOL and H5_SHOW_SECERTY_PROTOCOL are this same
     * path with a fixed id query already attached.
     */
    public static final String H5_PRPTPCOL = "/pages/protocol/protocol";

    /**
     * Built once when the class loads, and the system properties are read at that moment.
     * agency.server must therefore be set before NET_URL is first used, or MODE starts as RELEASE.
     */
    private static final NET_URL instance = new NET_URL();


    public static NET_URL getInstance() {
        return instance;
    }

    /**
     * host:port of a backend on this machine, from the "agency.server" setting (a system property);
     * when it is set, MODE starts as "LOCAL" and every URL points there.
     */
    public final String LOCAL_REALMNAME = System.getProperty("agency.server");

    /**
     * host:port of the local backend's data socket, from the "agency.socket" setting.
     */
    public final String LOCAL_SOCKETNAME = System.getProperty("agency.socket");

    /**
     * Only the exact value "DEBUG" selects the test host and "LOCAL" the local backend; any other
     * value, in any case, falls to the release URLs.
     */
    public String MODE = LOCAL_REALMNAME != null ? "LOCAL" : "RELEASE";

    /**
     * Used only in DEBUG mode, where the API sits under a fixed backend path, H5 pages on port
     * 8080 and the socket on port 2220.
     */
    public final String TEST_REALMNAME = "192.168.1.32";
    public final String RELEASE_REALMNAME = "api.realty.example";

    /**
     * Release H5 pages come from this separate web host, while the API and the socket use
     * RELEASE_REALMNAME.
     */
    public final String RELEASE_REALMNAME_WEB = "www.realty.example";

    public final String API = "";

    public String getBaseUrl() {
        switch (MODE) {
            case "LOCAL":
                return String.format("http://%s/%s", LOCAL_REALMNAME, API);
            case "DEBUG":
                return String.format("http://%s/backend/the/manage/public/%s", TEST_REALMNAME, API);
            case "RELEASE":
            default:
                return String.format("https://%s/%s", RELEASE_REALMNAME, API);

        }
    }

    /**
     * basepath is appended right after "h5", so it must begin with "/" as the route constants do.
     * Example: in DEBUG, H5_SHOW_MYCARD gives the test host on port 8080 followed by
     * "/h5/pages/card/index/index".
     */
    public String getWapBaseUrl(String basepath) {
        switch (MODE) {
            case "LOCAL":
                return String.format("http://%s/h5%s", LOCAL_REALMNAME, basepath);
            case "DEBUG":
                return String.format("http://%s:8080/h5%s",TEST_REALMNAME, basepath);
            case "RELEASE":
            default:
                return String.format("https://%s/h5%s", RELEASE_REALMNAME_WEB, basepath);
        }
    }


    /**
     * Joins the strings without adding a separator, so the ending of the base URL decides how url
     * has to begin.
     */
    public String getUrl(String url) {
        return getBaseUrl() + url;
    }

    /**
     * LOCAL uses the full host:port from agency.socket with no path. DEBUG uses the test host on
     * port 2220, and RELEASE uses a secure wss connection on the release API host under "/wss".
     */
    public String getDataSocketUrl(){
        switch (MODE) {
            case "LOCAL":
                return String.format("ws://%s", LOCAL_SOCKETNAME);
            case "DEBUG":
                return String.format("ws://%s:2220", TEST_REALMNAME);
            case "RELEASE":
            default:
                return String.format("wss://%s/wss",RELEASE_REALMNAME);
        }
    }

    /**
     * True only for the exact value "DEBUG", so LOCAL mode counts as not debug.
     */
    public boolean isDubug() {
        return MODE.equals("DEBUG");
    }

}

/*
 * Declares the request parameter objects for the app's server calls, one nested static class per
 * call, each extending BaseRequest. On each class, @AnnBaseReq names the endpoint path in
 * API_METHOD. Four list requests also name a RESPONSE_CLASS, and four upload-style requests pick
 * the MUTLI_POST execute type. Each instance keeps its own state in public fields and nested
 * Filter, Basis or demand objects; there are no static fields, and no call order applies, since
 * the only methods are plain accessors. Several classes share one path with different field sets,
 * so the class chosen, not the path, decides which fields exist. @AnnReqPara flags fields with
 * isCheckNull and a tip, given either as a string resource id or as literal text.
 */
package com.lorberix.agency.app.net.req;

import com.lorberix.agency.R;
import com.lorberix.agency.app.net.res.GET_CLEW_FOLLLOW_RECORD_RES;
import com.lorberix.agency.app.net.res.GET_FollowUp_LIST_RES;
import com.lorberix.agency.app.net.res.GET_HOUSE_LIST_RES;
import com.lorberix.agency.app.net.res.GET_NEWHOUSE_LIST_RES;

import framework.mvp1.base.annotation.AnnBaseReq;
import framework.mvp1.base.annotation.AnnReqPara;
import framework.mvp1.base.net.BaseRXNetApi;
import framework.mvp1.base.net.BaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口请求字段
 */

public class REQ_Factory {

    /**
     * 营销文章列表全部
     */
    @AnnBaseReq(API_METHOD = "marketing.news.Article/page")
    public static class GET_ARTICLE_LIST_ALL_REQ extends BaseRequest {
        /**
         * Left null by default, unlike the list requests further down such as
         * GET_NEWHOUSE_LIST_REQ, which start at "1". The page number is a String, so any
         * arithmetic is done before assignment, e.g. Integer.toString(page + 1).
         */
        public String pageNo;
        /**
         * Ten rows a page, like the other list requests in this file.
         */
        public String pageSize = "10";
        /**
         * Built together with the request, so filter.classify_id can be assigned at once without a
         * null check; if it is never set, classify_id stays null inside a non-null filter.
         */
        public Filter filter = new Filter();

        /**
         * Each request declares its own nested Filter, so this class and the same-named Filter
         * classes below are distinct types; one cannot be assigned to another request's filter
         * field even when the fields match.
         */
        public static class Filter {
            /**
             * The only criterion in this filter; it is a String and stays null until the caller
             * assigns a category id.
             */
            public String classify_id;
        }
    }

    /**
     * 营销文章类型列表
     */
    @AnnBaseReq(API_METHOD = "marketing.news.Classify/page")
    public static class GET_ARTICLE_LIST_TYPE_REQ extends BaseRequest {}

    /**
     * 添加评论
     */
    @AnnBaseReq(API_METHOD = "commerce.Comment/create")
    public static class GET_FABU_PINGLUN_REQ extends BaseRequest {
        /**
         * Creating a comment puts content, type and type_id at the top level. GET_PINGLUN_LIST_REQ
         * uses the same type and type_id names, but nests them inside its filter instead.
         */
        public String content;
        /**
         * type and type_id have no defaults; both stay null unless the caller fills them.
         */
        public String type;
        public String type_id;
    }

    /**
     * 评论列表
     */
    @AnnBaseReq(API_METHOD = "commerce.Comment/page")
    public static class GET_PINGLUN_LIST_REQ extends BaseRequest {
        /**
         * Null until set, as in GET_ARTICLE_LIST_ALL_REQ; in this class only pageSize has a
         * default, "10".
         */
        public String pageNo;
        public String pageSize = "10";
        /**
         * Created eagerly, so the type and type_id criteria below can be set directly on filter.
         */
        public Filter filter = new Filter();

        /**
         * Holds the same type and type_id pair that GET_FABU_PINGLUN_REQ sends at top level, so
         * values for one request are moved one level deeper for the other.
         */
        public static class Filter {
            public String type;
            public String type_id;
        }
    }

    /**
     * 获取视频列表
     */
    @AnnBaseReq(API_METHOD = "commerce.video.Video/page")
    public static class GET_VIDEO_COMMERCE_REQ extends BaseRequest {
        /**
         * Same paging shape as GET_NEWS_COMMERCE_REQ and GET_ARTICLE_LIST_ALL_REQ: pageNo starts
         * null while pageSize defaults to "10".
         */
        public String pageNo;
        public String pageSize = "10";
        public Filter filter = new Filter();

        /**
         * A separate type from the article and news Filter classes, although it also holds just
         * one classify_id.
         */
        public static class Filter {
            /**
             * Video category filter; it uses the same classify_id name as the article and news
             * filters and is the only field here.
             */
            public String classify_id;

        }
    }

    /**
     * 视频课程目录
     */
    @AnnBaseReq(API_METHOD = "commerce.video.Video/courseCatalog")
    public static class GET_VIDEO_MULU_REQ extends BaseRequest {
        /**
         * cid is the sole parameter of the course catalogue call. GET_VIDEO_DETAIL_REQ names its
         * parameter id instead, so a value moved between these two requests changes field name as
         * well.
         */
        public String cid;

    }

    /**
     * 查看视频
     */
    @AnnBaseReq(API_METHOD = "commerce.video.Video/get")
    public static class GET_VIDEO_DETAIL_REQ extends BaseRequest {
        public String id;

    }

    /**
     * 获取类别列表
     */
    @AnnBaseReq(API_METHOD = "commerce.video.Classify/page")
    public static class GET_VIDEO_CLASSIFY_REQ extends BaseRequest {}

    /**
     * 获取商学院文章
     */
    @AnnBaseReq(API_METHOD = "commerce.news.Article/page")
    public static class GET_NEWS_COMMERCE_REQ extends BaseRequest {
        /**
         * Null until the caller assigns a page; the clue list requests near the end of the class
         * start at "1" instead.
         */
        public String pageNo;
        /**
         * Ten rows a page, like GET_ARTICLE_LIST_ALL_REQ and the other list requests.
         */
        public String pageSize = "10";
        public Filter filter = new Filter();

        /**
         * Identical in shape to the video and article filters but a different type, so it cannot
         * be reused across those requests.
         */
        public static class Filter {
            public String classify_id;

        }
    }

    /**
     * 商学院文章类型列表
     */
    @AnnBaseReq(API_METHOD = "commerce.news.Classify/page")
    public static class GET_NEWS_CLASSIFY_REQ extends BaseRequest {}

    /**
     * 商学院首页
     */
    @AnnBaseReq(API_METHOD = "commerce.Index/index")
    public static class GET_SHANGXUEYUAN_INDEX_REQ extends BaseRequest {}

    /**
     * 营销文章列表推荐
     */
    @AnnBaseReq(API_METHOD = "marketing.news.Article/recommend")
    public static class GET_ARTICLE_LIST_REQ extends BaseRequest {
        /**
         * Neither pageNo nor pageSize has a default in this recommendation request, so both stay
         * null unless set. GET_ARTICLE_LIST_ALL_REQ, on the same marketing.news.Article resource,
         * defaults its pageSize to "10".
         */
        public String pageNo;
        public String pageSize;
    }

    /**
     * 流量雷达
     */
    @AnnBaseReq(API_METHOD = "Index/radar")
    public static class GET_RADAR_TOP_REQ extends BaseRequest {}

    /**
     * 推广列表
     */
    @AnnBaseReq(API_METHOD = "share.VisitHistory/page")
    public static class GET_SHARE_LIST_REQ extends BaseRequest {
        /**
         * Paging with no filter or search field; pageNo starts null and pageSize is "10", so only
         * the page number changes between calls.
         */
        public String pageNo;
        public String pageSize = "10";
    }

    /**
     * 分享页面生成分享记录
     */
    @AnnBaseReq(API_METHOD = "share.Record/create")
    public static class POST_SHARE_THIRDAPP_REQ extends BaseRequest {
        public String path;
        public String share_id;
        public String type;
    }

    //创建海报
    @AnnBaseReq(API_METHOD = "Poster/shareAdv")
    public static class POST_CREATE_HOUSEBILL_REQ extends BaseRequest {
        /**
         * housing_id, type and poster_id have no defaults. Here type is chosen by the caller,
         * whereas GET_HOUSESHARE_PERPAWORK_REQ fixes its type at "house".
         */
        public String housing_id;

        public String type;

        public String poster_id;
    }

    //获取海报列表
    @AnnBaseReq(API_METHOD = "Poster/posterList")
    public static class GET_HOUSEBILL_LIST_REQ extends BaseRequest {
        public String house_type;

        /**
         * The article whose posters are listed; left null for house posters.
         */
        public String article_id;
    }

    //传单
    @AnnBaseReq(API_METHOD = "Poster/getInfo")
    public static class GET_POSTER_ELEMENT extends BaseRequest {
        /**
         * The class name lacks the _REQ suffix the others carry, but it is annotated and extends
         * BaseRequest in the same way.
         */
        public String id;//传单id

        /**
         * house_id sits beside the leaflet id, and both are null until set.
         */
        public String house_id;
    }

    /**
     * 房源分享文案列表
     */
    @AnnBaseReq(API_METHOD = "marketing.copy.Text/page")
    public static class GET_HOUSESHARE_PERPAWORK_REQ extends BaseRequest {
        /**
         * house_id has no default; together with pageNo it is the only value not preset in this
         * class.
         */
        public String house_id;

        public String pageNo;

        public String pageSize = "10";

        /**
         * Defaults to "house", so a caller listing house share texts fills only house_id and
         * pageNo. Assigning another value reuses the same marketing.copy.Text/page path with a
         * different type.
         */
        public String type = "house";
    }

    /**
     * 采集房源列表
     */
    @AnnBaseReq(API_METHOD = "collect.House/page")
    public static class GET_COLLECT_HOUSE_LIST extends BaseRequest {
        /**
         * pageNo has no default here, while pageSize below is preset.
         */
        public String pageNo;

        /**
         * search sits on the request itself, while the type criterion lives in the eagerly created
         * filter.
         */
        public String search;

        public String pageSize = "10";

        public Filter filter = new Filter();

        public static class Filter {
            /**
             * The collected-house filter's only criterion; it is null unless assigned.
             */
            public String type;
        }
    }

    /**
     * 创建采集房源
     */
    @AnnBaseReq(API_METHOD = "collect.House/create")
    public static class CREATE_COLLECT_HOUSE_REQ extends BaseRequest {
        /**
         * Every field here is a String or a list of Strings, so counts and measures such as room =
         * "3" or building_area = "89.5" are formatted by the caller before assignment.
         */
        public String balcony;

        public String bathroom;

        public String building_area;

        /**
         * The three *_manage_id fields and community_id are separate Strings with no defaults;
         * nothing in this class ties them together.
         */
        public String building_manage_id;

        public String community_id;

        public String hall;

        /**
         * Not initialised, unlike most list fields in this file, so images is null until a list is
         * assigned; calling add on it before that throws NullPointerException.
         */
        public List<String> images;

        public String kitchen;

        public String rent_price;

        public String room;

        public String room_manage_id;

        public String sell_price;

        public String unit_manage_id;

        /**
         * The only field with a default: a fixed text literal that every new instance starts with
         * until the caller overwrites it.
         */
        public String source = "安居客";
    }

    /**
     * 项目收藏
     */
    @AnnBaseReq(API_METHOD = "Project/doCollection")
    public static class POST_NEWHOUSE_COLLECT_REQ extends BaseRequest {
        /**
         * Carries only an id, sent to Project/doCollection. POST_HOUSE_COLLECT_REQ has the same
         * single field but targets HouseInformation/doCollection, so the class chosen decides
         * which resource the id is sent to.
         */
        public String id;
    }

    /**
     * 房源收藏
     */
    @AnnBaseReq(API_METHOD = "HouseInformation/doCollection")
    public static class POST_HOUSE_COLLECT_REQ extends BaseRequest {
        /**
         * Same one-field shape as POST_NEWHOUSE_COLLECT_REQ, with the HouseInformation path.
         */
        public String id;
    }

    /**
     * 项目详情
     */
    @AnnBaseReq(API_METHOD = "Project/getInfo")
    public static class GET_NEWHOUSE_DETAIL_REQ extends BaseRequest {
        /**
         * The project detail call takes one id with no default.
         */
        public String id;
    }

    /**
     * 项目列表
     */
    @AnnBaseReq(API_METHOD = "Project/projectPage", RESPONSE_CLASS = GET_NEWHOUSE_LIST_RES.class)
    public static class GET_NEWHOUSE_LIST_REQ extends BaseRequest {

        /** 排序方式 */
        public String order;
        /** 排序用指定的字段 */
        public String sort;

        /**
         * Starts at page "1" with ten rows, so a first load needs no paging setup; later pages
         * replace pageNo with the next number as a String.
         */
        public String pageNo = "1";

        /**
         * The preset size matches the "10" used by the other list requests in this class.
         */
        public String pageSize = "10";//默认第一页，每页返回10条

        /**
         * Both searchText and newStatus are null unless assigned.
         */
        public String searchText;//搜索内容

        public String newStatus;//状态

        public Filter filter = new Filter();//详见类

        /**
         * Every multi-select criterion starts as an empty ArrayList, so UI code can add selections
         * directly. The two single-value criteria, community__city and collection__is_collection,
         * are Strings left null.
         */
        public static class Filter {

            public String community__city;//城市id code传值

            /**
             * Created empty, so removing all selections means clearing the list rather than
             * setting it to null.
             */
            public List<String> community__district = new ArrayList<>();//商圈:可多选

            public List<String> community__region_district = new ArrayList<>();//大区id:可多选

            public String collection__is_collection;//是否收藏

            /**
             * Only the outer list exists from construction; each inner list is created by the
             * caller before it is added.
             */
            public List<List<String>> community__subway = new ArrayList<>();//地铁：先选地铁线，再选地铁站

            public List<String> avg_price = new ArrayList<>();// 均价筛选

            public List<String> layout__area = new ArrayList<>();// 面积筛选

            public List<String> layout__room = new ArrayList<>();//户型可多选

            public List<String> layout__aspect = new ArrayList<>();//朝向可多选

            public List<String> layout__decoration = new ArrayList<>();//装修可多选

            public List<String> layout__layout_label = new ArrayList<>();//户型标签可多选

            public List<String> layout__floor_type = new ArrayList<>();//楼层可多选

            public List<String> layout__carport = new ArrayList<>();//车位可多选

            /**
             * Like the other layout__ lists, it starts empty and holds Strings chosen by the
             * caller.
             */
            public List<String> layout__purposes = new ArrayList<>();//用途可多选

        }
    }


    /**
     * 客户更改委托
     */
    @AnnBaseReq(API_METHOD = "CustomerResource/changeEntrust")
    public static class POST_custom_changeEntrust_REQ extends BaseRequest {

        /**
         * id, entrust and changeReason are all null by default; nothing in this class checks that
         * a reason accompanies a changed entrust value.
         */
        public String id;

        public String entrust;

        public String changeReason;
    }


    /**
     * 客户改变状态
     */
    @AnnBaseReq(API_METHOD = "CustomerResource/changeStatus")
    public static class POST_custom_changeStatus_REQ extends BaseRequest {

        public String id; //客户的ID

        public String status; // 转化状态

    }

    /**
     * 客户端钥匙操作
     */
    @AnnBaseReq(API_METHOD = "HouseInformation/doKeyOperation")
    public static class POST_doKeyOperation_REQ extends BaseRequest {
        /**
         * keyBorrow and keyReturn are separate String fields with matching borrowRemark and
         * returnRemark, so one class serves both directions; any field an operation does not use
         * stays null.
         */
        public String housing_id;//房源id

        public String keyBorrow; // 是否借出

        public String keyReturn; // 是否归还

        /**
         * The two remarks are free text with no defaults or flags.
         */
        public String borrowRemark;

        public String returnRemark;

    }

    /**
     * 客户端改变房源状态
     */
    @AnnBaseReq(API_METHOD = "HouseInformation/doEdit")
    public static class POST_EDIT_HOUSE_REQ extends BaseRequest {
        /**
         * Shares the HouseInformation/doEdit path with POST_HOUSECLEW_TRANSFORM_HOUSE_REQ but
         * carries a different field set; here type has no default, while the transform request
         * starts it at "dwelling".
         */
        public String houseRentPrice;//租赁价格

        public String houseStatus;// 房源状态

        public String housing_id; //房源id

        /**
         * sellPrice sits beside houseRentPrice, so a status edit can carry either price or both;
         * unset prices stay null.
         */
        public String sellPrice;

        /**
         * transactionReason, transactionType and type are null unless the caller sets them.
         */
        public String transactionReason;

        public String transactionType;

        public String type;
    }

    /**
     * 客户端获取周看板
     */
    @AnnBaseReq(API_METHOD = "QuantifyLog/workbench")
    public static class GET_HOMEPAGE_WEEKBENCH_REQ extends BaseRequest {
        //month week
        public String type = "week";
    }

    /**
     * 客户端删除房源照片
     */
    @AnnBaseReq(API_METHOD = "HouseInformation/delTableImage")
    public static class POST_delTableImage_REQ extends BaseRequest {
        public String id;//所选照片id

        /**
         * Defaults to "housingImageManage", the same name as the list field of
         * POST_doHousingImage_REQ; only id is left for the caller to fill.
         */
        public String table = "housingImageManage";//表名
    }

    /**
     * 客户端获取房源照片接口
     */
    @AnnBaseReq(API_METHOD = "HouseInformation/getHousingImage")
    public static class POST_getHousingImage_REQ extends BaseRequest {
        /**
         * The photo list call takes only the house id.
         */
        public String housing_id;//房源id
    }

    /**
     * 客户端保存房源照片接口
     */
    @AnnBaseReq(API_METHOD = "HouseInformation/doHousingImage")
    public static class POST_doHousingImage_REQ extends BaseRequest {
        /**
         * Not initialised, so the list is null until the caller assigns one; each element is a
         * HouseImageBean describing one photo.
         */
        public List<HouseImageBean> housingImageManage;

        /**
         * Every bean carries its own housing_id next to the photo id, image and image_type;
         * nothing here requires all beans in one list to share a housing_id.
         */
        public static class HouseImageBean {
            public String housing_id;

            /**
             * id, image and image_type are null unless filled for that bean.
             */
            public String id;

            public String image;

            public String image_type;
        }
    }

    /**
     * 客户端改变房源封面
     */
    @AnnBaseReq(API_METHOD = "HouseInformation/doHousingCover")
    public static class POST_doHousingCover_REQ extends BaseRequest {
        public String id;//所选图片id

        /**
         * Paired with the image id above; both are caller-supplied with no defaults.
         */
        public String cover_image;//所选图片路径
    }

    /**
     * 客户端编辑购房需求
     */
    @AnnBaseReq(API_METHOD = "CustomerBuyDemand/edit")
    public static class POST_CUSTOM_NEEDEDIT_REQ extends BaseRequest {

        /** 购房用途 */
        public String buy_purpose;
        /** id */
        public String id;
        /** 用途 */
        public String housing_purposes;
        /** 户型 */
        public String room_type_low;
        /** 户型 */
        public String room_type_high;
        /** 付款方式 */
        public String payment_method;
        /** 楼层 */
        public String floor_low;
        /** 楼层 */
        public String floor_high;
        /** 面积 */
        public String housing_area_low;
        /** 面积 */
        public String housing_area_high;
        /** 朝向 */
        public String aspect;
        /** 装修 */
        public String decoration;
        /** 电梯 */
        public String elevator;
        /** 车位 */
        public String carport;
        /** 意向小区 */
        public List<String> intended_community = new ArrayList<>();
        /** 最低意向售价 */
        public String selling_price_low;
        /** 最高意向售价 */
        public String selling_price_high;
        /** 最低意向首付 */
        public String down_payment_low;
        /** 最高意向首付 */
        public String down_payment_high;
        /** 最低意向月供 */
        public String month_payment_low;
        /** 最高意向月供 */
        public String month_payment_high;
        /** 购买客户id */
        public String customer_id;
        /** 意向商圈 */
        public List<List<String>> block = new ArrayList<>();


    }

    /**
     * 线索房源转化为房源
     */
    @AnnBaseReq(API_METHOD = "HouseInformation/doEdit")
    public static class POST_HOUSECLEW_TRANSFORM_HOUSE_REQ extends BaseRequest {

        /**
         * Field names here are camelCase and differ from those of CREATE_COLLECT_HOUSE_REQ, e.g.
         * roomNo and constructionArea against room_manage_id and building_area, so values copied
         * between the two are mapped field by field.
         */
        public String room;//室

        public String hall;//厅

        public String bathroom;//卫

        public String balcony;//阳台

        public String kitchen;//厨房

        /**
         * community, building, unit and roomNo are separate Strings with no defaults.
         */
        public String community;//小区

        public String building;//楼栋

        public String unit;//单元

        public String roomNo;//门牌号

        /**
         * Starts at "dwelling", the same default as GET_HOUSE_LIST_REQ.type.
         */
        public String type = "dwelling";//房源类型

        public String transactionType;//交易类型

        public String ownerSName;//业主名称

        public String phone;//手机号

        /**
         * sellPrice, houseRentPrice and sellUnitPrice are independent Strings; nothing here
         * derives the unit price from the total price and the area.
         */
        public String sellPrice;//售价

        public String houseRentPrice;//租赁价格

        public String sellUnitPrice;//单价

        /**
         * Created empty, so photo paths can be added directly, unlike
         * CREATE_COLLECT_HOUSE_REQ.images, which starts null.
         */
        public List<String> housingImage = new ArrayList<>();//照片

        public String memberEntrustId;//线索房源id

        public String constructionArea;//建筑面积
    }

    /**
     * 客户添加跟进
     */
    @AnnBaseReq(API_METHOD = "CustomerFollowUp/create")
    public static class POST_CUSTOM_UPLOADFOLLOW_REQ extends BaseRequest {

        /**
         * Customer follow-ups use customerId, followUpType and desc. The house follow-up request
         * below uses housing_id, followUpLabel and followUpDesc for the same three roles, so the
         * two classes are filled differently.
         */
        public String customerId;//id

        public String followUpType; //跟进类型

        public String desc;//跟进内容
    }

    /**
     * 房源添加跟进
     */
    @AnnBaseReq(API_METHOD = "HouseInformation/doFollowUp")
    public static class POST_HOUSE_UPLOADFOLLOW_REQ extends BaseRequest {

        /**
         * snake_case id with camelCase label and description, all null until set.
         */
        public String housing_id;//id

        public String followUpLabel; //跟进类型

        public String followUpDesc;//跟进内容
    }

    /**
     * 客户跟进标签
     */
    @AnnBaseReq(API_METHOD = "clue.MemberEntrust/followUpLabels")
    public static class GET_CUSTOM_FOLLOW_TAG_REQ extends BaseRequest {}

    /**
     * 房源跟进标签
     */
    @AnnBaseReq(API_METHOD = "clue.MemberEntrust/followUpLabels")
    public static class GET_HOUSE_FOLLOW_TAG_REQ extends BaseRequest {}

    /**
     * 客户操作记录列表
     */
    @AnnBaseReq(API_METHOD = "CustomerOperationLog/page")
    public static class GET_OPERATION_LIST_REQ extends BaseRequest {
        /**
         * The customer id goes inside filter here, not at top level as in GET_LOOK_LIST_REQ's
         * customerId; the filter object exists from construction.
         */
        public Filter filter = new Filter();

        /**
         * Starts at the first page; the caller only has to set filter.customer_id.
         */
        public String pageNo = "1";

        public String pageSize = "10";//默认第一页，每页返回10条

        public static class Filter {
            public String customer_id;

        }
    }

    /**
     * 客户端看房记录
     */
    @AnnBaseReq(API_METHOD = "TakeLook/page")
    public static class GET_LOOK_LIST_REQ extends BaseRequest {

        /**
         * Preset to the first page of ten, so customerId below is the only field without a
         * default.
         */
        public String pageNo = "1";

        public String pageSize = "10";//默认第一页，每页返回10条
        /** 客户id */
        public String customerId;
    }

    /**
     * 客户详情
     */
    @AnnBaseReq(API_METHOD = "CustomerResource/info")
    public static class GET_CustomInfo_LIST_REQ extends BaseRequest {
        /** 客户id */
        public String id;
    }

    /**
     * 客户租赁需求列表数据
     */
    @AnnBaseReq(API_METHOD = "CustomerLeaseDemand/listByCustomerId")
    public static class GET_RENTNEED_LIST_REQ extends BaseRequest {

        /** 客户id */
        public String customerId;
    }

    /**
     * 客户购房需求列表数据
     */
    @AnnBaseReq(API_METHOD = "CustomerBuyDemand/listByCustomerId")
    public static class GET_BUYNEED_LIST_REQ extends BaseRequest {

        /** 客户id */
        public String customerId;
    }

    /**
     * 跟进记录列表请求
     */
    @AnnBaseReq(API_METHOD = "FollowUp/page", RESPONSE_CLASS = GET_FollowUp_LIST_RES.class)
    public static class GET_FollowUp_LIST_REQ extends BaseRequest {

        /** 房源id */
        public String houseId;
    }

    /**
     * 上传线索跟进
     */
    @AnnBaseReq(API_METHOD = "clue.ClueFollowUp/create", RXExecuteType = BaseRXNetApi.RXExecuteType.MUTLI_POST)
    public static class POST_CLEW_UPLOADFOLLOW_REQ extends BaseRequest {

        /** 线索id */
        public String clue_id;

        /** 类型 0文字 1录音 */
        public String type;

        /** 通话来源名称 */
        public String from;

        /** 语音时长 */
        public String voice_time;

        /** 跟进标签 */
        public String follow_up_label;

        /** 跟进内容 */
        public String follow_up_content;
    }

    /**
     * 客户电话列表
     */
    @AnnBaseReq(API_METHOD = "CustomerFindNumber/listByCustomerId")
    public static class GET_CUSTOM_PHONELIST_REQ extends BaseRequest {

        /** 客户id */
        public String customerId;
    }

    /**
     * 客户端客户列表数据
     */
    @AnnBaseReq(API_METHOD = "CustomerResource/page")
    public static class GET_CUSTOM_LIST_REQ extends BaseRequest {

        /** 通用搜索字符 */
        public String search;

        /** 排序用指定的字段 */
        public String sort;

        /** 排序方式 */
        public String order;

        /** 客户类型 */
        public String type;

        /** 第一页 */
        public String pageNo = "1";

        /** 每页返回10条 */
        public String pageSize = "10";

        /** 级别 */
        public String level = "-1";

        /** 筛选列表 */
        public Filter filter = new Filter();

        /**
         * Price, room type, source and level criteria are flat String lists. buyDemands__area and
         * leaseDemands__area are lists of lists whose inner lists the caller creates. All outer
         * lists start empty, and level on the request itself defaults to "-1".
         */
        public static class Filter {
            /** 意向售价 */
            public List<String> buyDemands__selling_price = new ArrayList<>();

            /** 户型(售) */
            public List<String> buyDemands__room_type = new ArrayList<>();

            /** 意向面积 */
            public List<List<String>> buyDemands__area = new ArrayList<>();

            /** 意向价格 */
            public List<String> leaseDemands__lease_price = new ArrayList<>();

            /** 户型(租) */
            public List<String> leaseDemands__room_type = new ArrayList<>();

            /** 期望面积 */
            public List<List<String>> leaseDemands__area = new ArrayList<>();

            /** 来源渠道 */
            public List<String> entrust_source = new ArrayList<>();

            /** 客户级别 */
            public List<String> customer_level = new ArrayList<>();
        }
    }

    /**
     * 客户端房源详情
     */
    @AnnBaseReq(API_METHOD = "HouseInformation/get")
    public static class GET_HOUSE_DETAIL_REQ extends BaseRequest {

        /** 房源id */
        public String id;
    }

    /**
     * 客户端房源列表
     */
    @AnnBaseReq(API_METHOD = "HouseInformation/page", RESPONSE_CLASS = GET_HOUSE_LIST_RES.class)
    public static class GET_HOUSE_LIST_REQ extends BaseRequest {

        /** 排序方式 */
        public String order;

        /** 排序用指定的字段 */
        public String sort;

        /** 交易类型 */
        public String transactionType;

        /** 第一页 */
        public String pageNo = "1";

        /** 每页返回10条 */
        public String pageSize = "10";

        /** 类型 */
        public String type = "dwelling";

        /** 筛选项 */
        public Filter filter = new Filter();

        /**
         * All list criteria start as empty ArrayLists, and communityInformation__subway is the
         * only list of lists. The non-list members are the eagerly built buildingManage and two
         * Strings, housingCollection__is_collection and communityInformation__community_name, both
         * null by default.
         */
        public static class Filter {
            /** 商圈 */
            public List<String> communityInformation__district = new ArrayList<>();

            /** 大区 */
            public List<String> communityInformation__region_district = new ArrayList<>();

            /** 地铁 */
            public List<List<String>> communityInformation__subway = new ArrayList<>();

            /** 租金 */
            public List<String> rent__price = new ArrayList<>();

            /** 售价 */
            public List<String> sellingPrice__price = new ArrayList<>();

            /** 室 */
            public List<String> room = new ArrayList<>();

            /** 面积 */
            public List<String> building_area = new ArrayList<>();

            /** 朝向 */
            public List<String> aspect = new ArrayList<>();

            /** 装修 */
            public List<String> decoration = new ArrayList<>();

            /** 楼层 */
            public List<String> floor_type = new ArrayList<>();

            /** 用途 */
            public List<String> housing_purposes = new ArrayList<>();

            /** 车位 */
            public List<String> carport = new ArrayList<>();

            /** 特色标签 */
            public List<String> housing_label = new ArrayList<>();

            /** 出租情况 */
            public List<String> rentalMaintenance__rent_way = new ArrayList<>();

            /** 电梯状态 */
            public BuildingManageBean buildingManage = new BuildingManageBean();

            /** 获取收藏 */
            public String housingCollection__is_collection;

            public String communityInformation__community_name;//小区名称

            /**
             * Nested one level further, so building_elevator_count sits under buildingManage.
             */
            public static class BuildingManageBean {
                /**
                 * Null until set, even though its holder object is created together with the
                 * filter.
                 */
                public String building_elevator_count;
            }
        }

    }

    /**
     * 线索房源通话记录标签
     */
    @AnnBaseReq(API_METHOD = "clue.MemberEntrust/followUpLabels")
    public static class GET_CLEWHOUSE_CALLRECORD_TAG_REQ extends BaseRequest {}

    /**
     * 线索客户转化为客户
     */
    @AnnBaseReq(API_METHOD = "CustomerResource/create")
    public static class POST_CUSTOMCLEW_TRANSFORM_CUSTOM_REQ extends BaseRequest {
        /** 线索客户id */
        public String clue_id;

        /** 基本信息 */
        public Basis basis = new Basis();

        /** 购房需求 */
        public BuyDemand buyDemand = new BuyDemand();

        /** 租房需求 */
        public RendDemand rendDemand = new RendDemand();

        public static class Basis {
            //联系人列表
            public List<String> contactDetails = new ArrayList<>();

            /**
             * A list of Strings, so several numbers can be added one by one to the initially empty
             * list.
             */
            public List<String> phone = new ArrayList<>();

            //标签列表
            public List<String> customer_label = new ArrayList<>();

            public String buy_type;/** 购房类型 */

            public String customer_loan_record;/** 贷款记录 */

            public String customer_properties_under;/** 名下房产 */

            public String customer_registered_permanent;/** 户籍常住地 */

            public String customer_vehicles;/** 名下车辆 */

            public String customer_jobs;/** 职业类型 */

            public String customer_marital_status;/** 婚姻状态 */

            public String customer_age;/** 年龄段 */

            public String customer_level;/** 客户级别 */

            public String entrust_source;/** 来源渠道 */

            public String customer_address;/** 客户住址 */

            /**
             * entrust_type, customer_remarks, customer_name and sex have no defaults here.
             */
            public String entrust_type;

            public String customer_remarks;

            public String customer_name;

            public String sex;

            /**
             * Explicit no-argument constructor with an empty body; the field initialisers above
             * still run, so a new Basis starts with three empty lists.
             */
            public Basis() {
            }


        }

        /**
         * Buy-side demand: ranges are split into *_low and *_high String pairs, e.g. floor_low "3"
         * with floor_high "10", and nothing here checks that low does not exceed high.
         * intended_community and block start as empty lists. The accessors below expose fields
         * that are public anyway.
         */
        public static class BuyDemand {

            public String buy_purpose;

            public String housing_purposes;
            /** 最低意向售价 */
            public String selling_price_low;

            /** 最高意向售价 */
            public String selling_price_high;

            /** 最低意向首付 */
            public String down_payment_low;

            /** 最高意向首付 */
            public String down_payment_high;

            /** 最低意向月供 */
            public String month_payment_low;

            /** 最高意向月供 */
            public String month_payment_high;

            /** 付款方式 */
            public String payment_method;

            /** 最低户型 */
            public String room_type_low;

            /** 最高户型 */
            public String room_type_high;

            /** 最低楼层 */
            public String floor_low;

            /** 最高楼层 */
            public String floor_high;

            /** 最小面积 */
            public String housing_area_low;

            /** 最大面积 */
            public String housing_area_high;

            /** 意向小区 */
            public List<String> intended_community = new ArrayList<>();

            /** 意向商圈 */
            public List<List<String>> block = new ArrayList<>();

            /** 楼龄 */
            public String building_age;

            /** 朝向 */
            public String aspect;

            /** 装修 */
            public String decoration;

            /** 车位 */
            public String carport;

            /** 电梯 */
            public String elevator;

            /**
             * Returns the live list, not a copy, so adding to the result changes what this demand
             * holds.
             */
            public List<String> getIntended_community() {
                return intended_community;
            }

            /**
             * Replaces the reference outright; passing null leaves intended_community null, and
             * the getter then returns null.
             */
            public void setIntended_community(List<String> intended_community) {
                this.intended_community = intended_community;
            }

            /**
             * Plain accessor pair; like every accessor here, it reads or writes the public field
             * with no conversion or validation.
             */
            public String getSelling_price_low() {
                return selling_price_low;
            }

            public void setSelling_price_low(String selling_price_low) {
                this.selling_price_low = selling_price_low;
            }

            public String getSelling_price_high() {
                return selling_price_high;
            }

            public void setSelling_price_high(String selling_price_high) {
                this.selling_price_high = selling_price_high;
            }

            public String getDown_payment_low() {
                return down_payment_low;
            }

            public void setDown_payment_low(String down_payment_low) {
                this.down_payment_low = down_payment_low;
            }

            public String getDown_payment_high() {
                return down_payment_high;
            }

            public void setDown_payment_high(String down_payment_high) {
                this.down_payment_high = down_payment_high;
            }

            public String getMonth_payment_low() {
                return month_payment_low;
            }

            public void setMonth_payment_low(String month_payment_low) {
                this.month_payment_low = month_payment_low;
            }

            public String getMonth_payment_high() {
                return month_payment_high;
            }

            public void setMonth_payment_high(String month_payment_high) {
                this.month_payment_high = month_payment_high;
            }

            public String getHousing_area_low() {
                return housing_area_low;
            }

            public void setHousing_area_low(String housing_area_low) {
                this.housing_area_low = housing_area_low;
            }

            public String getHousing_area_high() {
                return housing_area_high;
            }

            public void setHousing_area_high(String housing_area_high) {
                this.housing_area_high = housing_area_high;
            }

            public String getFloor_low() {
                return floor_low;
            }

            public void setFloor_low(String floor_low) {
                this.floor_low = floor_low;
            }

            public String getFloor_high() {
                return floor_high;
            }

            public void setFloor_high(String floor_high) {
                this.floor_high = floor_high;
            }

            public String getRoom_type_low() {
                return room_type_low;
            }

            public void setRoom_type_low(String room_type_low) {
                this.room_type_low = room_type_low;
            }

            public String getRoom_type_high() {
                return room_type_high;
            }

            public void setRoom_type_high(String room_type_high) {
                this.room_type_high = room_type_high;
            }

            public String getPayment_method() {
                return payment_method;
            }

            public void setPayment_method(String payment_method) {
                this.payment_method = payment_method;
            }

            public String getHousing_purposes() {
                return housing_purposes;
            }

            public void setHousing_purposes(String housing_purposes) {
                this.housing_purposes = housing_purposes;
            }

            public String getBuy_purpose() {
                return buy_purpose;
            }

            public void setBuy_purpose(String buy_purpose) {
                this.buy_purpose = buy_purpose;
            }

            public String getCarport() {
                return carport;
            }

            public void setCarport(String carport) {
                this.carport = carport;
            }

            public String getElevator() {
                return elevator;
            }

            public void setElevator(String elevator) {
                this.elevator = elevator;
            }

            public String getDecoration() {
                return decoration;
            }

            public void setDecoration(String decoration) {
                this.decoration = decoration;
            }

            public String getAspect() {
                return aspect;
            }

            public void setAspect(String aspect) {
                this.aspect = aspect;
            }

            public String getBuilding_age() {
                return building_age;
            }

            public void setBuilding_age(String building_age) {
                this.building_age = building_age;
            }

            /**
             * Returns the outer list itself; its inner lists are whatever the caller added, with
             * no copying at either level.
             */
            public List<List<String>> getBlock() {
                return block;
            }

            /**
             * Stores the given reference, so later changes the caller makes to that list show up
             * in this demand too.
             */
            public void setBlock(List<List<String>> block) {
                this.block = block;
            }
        }

        /**
         * Rent-side demand with lease_price_low and lease_price_high in place of the sale prices
         * and payment fields, plus lease_period, check_in_time and rental_package; its two list
         * fields start empty, as in BuyDemand.
         */
        public static class RendDemand {
            /** 最低租金 */
            public String lease_price_low;

            /** 最高租金 */
            public String lease_price_high;

            /** 最小面积 */
            public String housing_area_low;

            /** 最大面积 */
            public String housing_area_high;

            /** 最低楼层 */
            public String floor_low;

            /** 最高楼层 */
            public String floor_high;

            /** 最低户型 */
            public String room_type_low;

            /** 最高户型 */
            public String room_type_high;

            /** 付款方式 */
            public String lease_payment_method;

            /** 意向用途 */
            public String housing_purposes;

            /** 租房目的 */
            public String lease_purpose;

            /** 车位 */
            public String carport;

            /** 电梯 */
            public String elevator;

            /** 意向小区 */
            public List<String> intended_community = new ArrayList<>();

            /** 意向租期 */
            public String lease_period;

            /** 入住时间 */
            public String check_in_time;

            /** 租赁特色 */
            public String rental_package;

            /** 装修 */
            public String decoration;

            /** 朝向 */
            public String aspect;

            /** 楼龄 */
            public String building_age;

            /** 意向商圈 */
            public List<List<String>> block = new ArrayList<>();

            /**
             * Same plain accessor pattern as BuyDemand, with no checks on the String values.
             */
            public String getLease_price_low() {
                return lease_price_low;
            }

            public void setLease_price_low(String lease_price_low) {
                this.lease_price_low = lease_price_low;
            }

            public String getLease_price_high() {
                return lease_price_high;
            }

            public void setLease_price_high(String lease_price_high) {
                this.lease_price_high = lease_price_high;
            }

            public String getHousing_area_low() {
                return housing_area_low;
            }

            public void setHousing_area_low(String housing_area_low) {
                this.housing_area_low = housing_area_low;
            }

            public String getHousing_area_high() {
                return housing_area_high;
            }

            public void setHousing_area_high(String housing_area_high) {
                this.housing_area_high = housing_area_high;
            }

            public String getFloor_low() {
                return floor_low;
            }

            public void setFloor_low(String floor_low) {
                this.floor_low = floor_low;
            }

            public String getFloor_high() {
                return floor_high;
            }

            public void setFloor_high(String floor_high) {
                this.floor_high = floor_high;
            }

            public String getRoom_type_low() {
                return room_type_low;
            }

            public void setRoom_type_low(String room_type_low) {
                this.room_type_low = room_type_low;
            }

            public String getRoom_type_high() {
                return room_type_high;
            }

            public void setRoom_type_high(String room_type_high) {
                this.room_type_high = room_type_high;
            }

            public String getLease_payment_method() {
                return lease_payment_method;
            }

            public void setLease_payment_method(String lease_payment_method) {
                this.lease_payment_method = lease_payment_method;
            }

            public String getHousing_purposes() {
                return housing_purposes;
            }

            public void setHousing_purposes(String housing_purposes) {
                this.housing_purposes = housing_purposes;
            }

            public String getLease_purpose() {
                return lease_purpose;
            }

            public void setLease_purpose(String lease_purpose) {
                this.lease_purpose = lease_purpose;
            }

            public String getCarport() {
                return carport;
            }

            public void setCarport(String carport) {
                this.carport = carport;
            }

            public String getElevator() {
                return elevator;
            }

            public void setElevator(String elevator) {
                this.elevator = elevator;
            }

            /**
             * Live list, as in BuyDemand; mutating the result alters this demand.
             */
            public List<String> getIntended_community() {
                return intended_community;
            }

            public void setIntended_community(List<String> intended_community) {
                this.intended_community = intended_community;
            }

            public String getLease_period() {
                return lease_period;
            }

            public void setLease_period(String lease_period) {
                this.lease_period = lease_period;
            }

            public String getCheck_in_time() {
                return check_in_time;
            }

            public void setCheck_in_time(String check_in_time) {
                this.check_in_time = check_in_time;
            }

            public String getRental_package() {
                return rental_package;
            }

            public void setRental_package(String rental_package) {
                this.rental_package = rental_package;
            }

            public String getDecoration() {
                return decoration;
            }

            public void setDecoration(String decoration) {
                this.decoration = decoration;
            }

            public String getAspect() {
                return aspect;
            }

            public void setAspect(String aspect) {
                this.aspect = aspect;
            }

            public String getBuilding_age() {
                return building_age;
            }

            public void setBuilding_age(String building_age) {
                this.building_age = building_age;
            }

            /**
             * Returns the shared outer list; setBlock below swaps it for the caller's reference.
             */
            public List<List<String>> getBlock() {
                return block;
            }

            public void setBlock(List<List<String>> block) {
                this.block = block;
            }

        }
    }

    /**
     * 线索客户通话记录标签
     */
    @AnnBaseReq(API_METHOD = "clue.memberClue/followUpLabels")
    public static class GET_CLEWCUSTOM_CALLRECORD_TAG_REQ extends BaseRequest {}

    /**
     * 线索客户转化为租房客户
     */
    @AnnBaseReq(API_METHOD = "CustomerResource/create")
    public static class POST_CUSTOMCLEW_TRANSFORM_CUSTOM_REND_REQ extends BaseRequest {
        /** 基本信息 */
        @AnnReqPara(isCheckNull = true, nullRTip = 0)
        public Basis basis = new Basis();

        /** 租房需求 */
        @AnnReqPara(isCheckNull = true, nullRTip = 0)
        public RendDemand rendDemand = new RendDemand();

        /**
         * Differs from the RendDemand of POST_CUSTOMCLEW_TRANSFORM_CUSTOM_REQ: intended_community
         * is a single String, and block is not initialised, so it is null until assigned.
         */
        public static class RendDemand {
            /** 最低租金 */
            public String lease_price_low;

            /** 最高意向售价 */
            public String selling_price_high;

            /** 最小面积 */
            public String housing_area_low;

            /** 最大面积 */
            public String housing_area_high;

            /** 最低楼层 */
            public String floor_low;

            /** 最高楼层 */
            public String floor_high;

            /** 最低户型 */
            public String room_type_low;

            /** 最高户型 */
            public String room_type_high;

            /** 付款方式 */
            public String lease_payment_method;

            /** 意向用途 */
            public String housing_purposes;

            /** 租房目的 */
            public String lease_purpose;

            /** 车位 */
            public String carport;

            /** 电梯 */
            public String elevator;

            /** 意向小区 */
            public String intended_community;

            /** 意向租期 */
            public String lease_period;

            /** 入住时间 */
            public String check_in_time;

            /** 租赁特色 */
            public String rental_package;

            /** 装修 */
            public String decoration;

            /** 朝向 */
            public String aspect;

            /** 楼龄 */
            public String building_age;

            /** 意向商圈 */
            public List<List<String>> block;

            public String getLease_price_low() {
                return lease_price_low;
            }

            public void setLease_price_low(String lease_price_low) {
                this.lease_price_low = lease_price_low;
            }

            public String getSelling_price_high() {
                return selling_price_high;
            }

            public void setSelling_price_high(String selling_price_high) {
                this.selling_price_high = selling_price_high;
            }

            public String getHousing_area_low() {
                return housing_area_low;
            }

            public void setHousing_area_low(String housing_area_low) {
                this.housing_area_low = housing_area_low;
            }

            public String getHousing_area_high() {
                return housing_area_high;
            }

            public void setHousing_area_high(String housing_area_high) {
                this.housing_area_high = housing_area_high;
            }

            public String getFloor_low() {
                return floor_low;
            }

            public void setFloor_low(String floor_low) {
                this.floor_low = floor_low;
            }

            public String getFloor_high() {
                return floor_high;
            }

            public void setFloor_high(String floor_high) {
                this.floor_high = floor_high;
            }

            public String getRoom_type_low() {
                return room_type_low;
            }

            public void setRoom_type_low(String room_type_low) {
                this.room_type_low = room_type_low;
            }

            public String getRoom_type_high() {
                return room_type_high;
            }

            public void setRoom_type_high(String room_type_high) {
                this.room_type_high = room_type_high;
            }

            public String getLease_payment_method() {
                return lease_payment_method;
            }

            public void setLease_payment_method(String lease_payment_method) {
                this.lease_payment_method = lease_payment_method;
            }

            public String getHousing_purposes() {
                return housing_purposes;
            }

            public void setHousing_purposes(String housing_purposes) {
                this.housing_purposes = housing_purposes;
            }

            public String getLease_purpose() {
                return lease_purpose;
            }

            public void setLease_purpose(String lease_purpose) {
                this.lease_purpose = lease_purpose;
            }

            public String getCarport() {
                return carport;
            }

            public void setCarport(String carport) {
                this.carport = carport;
            }

            public String getElevator() {
                return elevator;
            }

            public void setElevator(String elevator) {
                this.elevator = elevator;
            }

            /**
             * Returns a String, not a list, matching this class's field type.
             */
            public String getIntended_community() {
                return intended_community;
            }

            public void setIntended_community(String intended_community) {
                this.intended_community = intended_community;
            }

            public String getLease_period() {
                return lease_period;
            }

            public void setLease_period(String lease_period) {
                this.lease_period = lease_period;
            }

            public String getCheck_in_time() {
                return check_in_time;
            }

            public void setCheck_in_time(String check_in_time) {
                this.check_in_time = check_in_time;
            }

            public String getRental_package() {
                return rental_package;
            }

            public void setRental_package(String rental_package) {
                this.rental_package = rental_package;
            }

            public String getDecoration() {
                return decoration;
            }

            public void setDecoration(String decoration) {
                this.decoration = decoration;
            }

            public String getAspect() {
                return aspect;
            }

            public void setAspect(String aspect) {
                this.aspect = aspect;
            }

            public String getBuilding_age() {
                return building_age;
            }

            public void setBuilding_age(String building_age) {
                this.building_age = building_age;
            }

            /**
             * May return null, since block has no initialiser in this class.
             */
            public List<List<String>> getBlock() {
                return block;
            }

            public void setBlock(List<List<String>> block) {
                this.block = block;
            }
        }

        public static class Basis {
            public String buy_type;

            public String customer_address;

            public String customer_age;

            public String customer_jobs;

            public String customer_level;

            public String customer_loan_record;

            public String customer_marital_status;

            public String customer_name;

            public String customer_properties_under;

            public String customer_registered_permanent;

            public String customer_remarks;

            public String customer_vehicles;

            public String entrust_source;

            public String entrust_type;

            public String sex;

            public List<String> contactDetails = new ArrayList<>();

            public List<String> phone = new ArrayList<>();

            public List<String> customer_label = new ArrayList<>();
        }
    }

    /**
     * 线索客户转化为购房客户
     */
    @AnnBaseReq(API_METHOD = "CustomerResource/create")
    public static class POST_CUSTOMCLEW_TRANSFORM_CUSTOM_BUY_REQ extends BaseRequest {
        /** 基本信息 */
        @AnnReqPara(isCheckNull = true, nullRTip = 0)
        public Basis basis = new Basis();

        /** 购房需求 */
        @AnnReqPara(isCheckNull = true, nullRTip = 0)
        public BuyDemand buyDemand = new BuyDemand();

        /**
         * Here entrust_type, customer_name and sex are flagged isCheckNull with literal tip texts,
         * the other Strings are not, and the three lists are created empty.
         */
        public static class Basis {
            //联系人列表
            public List<String> contactDetails = new ArrayList<>();

            public List<String> phone = new ArrayList<>();

            //标签列表
            public List<String> customer_label = new ArrayList<>();

            public String buy_type;/** 购房类型 */

            public String customer_loan_record;/** 贷款记录 */

            public String customer_properties_under;/** 名下房产 */

            public String customer_registered_permanent;/** 户籍常住地 */

            public String customer_vehicles;/** 名下车辆 */

            public String customer_jobs;/** 职业类型 */

            public String customer_marital_status;/** 婚姻状态 */

            public String customer_age;/** 年龄段 */

            public String customer_level;/** 客户级别 */

            public String entrust_source;/** 来源渠道 */

            public String customer_address;/** 客户住址 */

            /** 委托类型 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请选择委托类型")
            public String entrust_type;

            /**
             * customer_remarks is optional free text with no flag.
             */
            public String customer_remarks;

            /** 姓名 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的客户名称")
            public String customer_name;

            /** 性别 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请选择性别")
            public String sex;

            /**
             * Empty constructor; the field initialisers still create the three empty lists.
             */
            public Basis() {
            }


        }

        /**
         * Every field of this BuyDemand, including the two lists, carries isCheckNull with its own
         * literal tip. The lists start as empty ArrayLists, so they are non-null from construction
         * unless a setter assigns null.
         */
        public static class BuyDemand {
            /** 购房目的 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请选择购房目的")
            public String buy_purpose;

            /** 用途 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请选择用途")
            public String housing_purposes;

            /** 最低意向售价 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的最低意向售价")
            public String selling_price_low;

            /** 最高意向售价 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的最高意向售价")
            public String selling_price_high;

            /** 最低意向首付 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的最底首付")
            public String down_payment_low;

            /** 最高意向首付 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的最高首付")
            public String down_payment_high;

            /** 最低意向月供 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的最低月供")
            public String month_payment_low;

            /** 最高意向月供 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的最高月供")
            public String month_payment_high;

            /** 付款方式 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请选择付款方式")
            public String payment_method;

            /** 最低户型 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的最低户型")
            public String room_type_low;

            /** 最高户型 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的最高户型")
            public String room_type_high;

            /** 最低楼层 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的最低楼层")
            public String floor_low;

            /** 最高楼层 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的最高楼层")
            public String floor_high;

            /** 最小面积 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的最小面积")
            public String housing_area_low;

            /** 最大面积 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请填写有效的最大面积")
            public String housing_area_high;

            /** 意向小区 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请选择意向小区")
            public List<String> intended_community = new ArrayList<>();

            /** 意向商圈 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请选择意向商圈")
            public List<List<String>> block = new ArrayList<>();

            /** 楼龄 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请选择楼龄")
            public String building_age;

            /** 朝向 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请选择朝向")
            public String aspect;

            /** 装修 必填 */
            @AnnReqPara(isCheckNull = true, nullTip = "请选择装修")
            public String decoration;

            /** 车位 */
            @AnnReqPara(isCheckNull = true, nullTip = "请选择车位")
            public String carport;

            /** 电梯 */
            @AnnReqPara(isCheckNull = true, nullTip = "请选择电梯")
            public String elevator;

            /**
             * Live list; anything added through it becomes part of the flagged intended_community
             * field.
             */
            public List<String> getIntended_community() {
                return intended_community;
            }

            /**
             * Assigning null here leaves a flagged field null, unlike the initial empty list.
             */
            public void setIntended_community(List<String> intended_community) {
                this.intended_community = intended_community;
            }

            public String getSelling_price_low() {
                return selling_price_low;
            }

            public void setSelling_price_low(String selling_price_low) {
                this.selling_price_low = selling_price_low;
            }

            public String getSelling_price_high() {
                return selling_price_high;
            }

            public void setSelling_price_high(String selling_price_high) {
                this.selling_price_high = selling_price_high;
            }

            public String getDown_payment_low() {
                return down_payment_low;
            }

            public void setDown_payment_low(String down_payment_low) {
                this.down_payment_low = down_payment_low;
            }

            public String getDown_payment_high() {
                return down_payment_high;
            }

            public void setDown_payment_high(String down_payment_high) {
                this.down_payment_high = down_payment_high;
            }

            public String getMonth_payment_low() {
                return month_payment_low;
            }

            public void setMonth_payment_low(String month_payment_low) {
                this.month_payment_low = month_payment_low;
            }

            public String getMonth_payment_high() {
                return month_payment_high;
            }

            public void setMonth_payment_high(String month_payment_high) {
                this.month_payment_high = month_payment_high;
            }

            public String getHousing_area_low() {
                return housing_area_low;
            }

            public void setHousing_area_low(String housing_area_low) {
                this.housing_area_low = housing_area_low;
            }

            public String getHousing_area_high() {
                return housing_area_high;
            }

            public void setHousing_area_high(String housing_area_high) {
                this.housing_area_high = housing_area_high;
            }

            public String getFloor_low() {
                return floor_low;
            }

            public void setFloor_low(String floor_low) {
                this.floor_low = floor_low;
            }

            public String getFloor_high() {
                return floor_high;
            }

            public void setFloor_high(String floor_high) {
                this.floor_high = floor_high;
            }

            public String getRoom_type_low() {
                return room_type_low;
            }

            public void setRoom_type_low(String room_type_low) {
                this.room_type_low = room_type_low;
            }

            public String getRoom_type_high() {
                return room_type_high;
            }

            public void setRoom_type_high(String room_type_high) {
                this.room_type_high = room_type_high;
            }

            public String getPayment_method() {
                return payment_method;
            }

            public void setPayment_method(String payment_method) {
                this.payment_method = payment_method;
            }

            public String getHousing_purposes() {
                return housing_purposes;
            }

            public void setHousing_purposes(String housing_purposes) {
                this.housing_purposes = housing_purposes;
            }

            public String getBuy_purpose() {
                return buy_purpose;
            }

            public void setBuy_purpose(String buy_purpose) {
                this.buy_purpose = buy_purpose;
            }

            public String getCarport() {
                return carport;
            }

            public void setCarport(String carport) {
                this.carport = carport;
            }

            public String getElevator() {
                return elevator;
            }

            public void setElevator(String elevator) {
                this.elevator = elevator;
            }

            public String getDecoration() {
                return decoration;
            }

            public void setDecoration(String decoration) {
                this.decoration = decoration;
            }

            public String getAspect() {
                return aspect;
            }

            public void setAspect(String aspect) {
                this.aspect = aspect;
            }

            public String getBuilding_age() {
                return building_age;
            }

            public void setBuilding_age(String building_age) {
                this.building_age = building_age;
            }

            public List<List<String>> getBlock() {
                return block;
            }

            public void setBlock(List<List<String>> block) {
                this.block = block;
            }
        }
    }

    /**
     * 获取楼栋数据
     */
    @AnnBaseReq(API_METHOD = "CommunityInformation/getBuildingData")
    public static class GET_BULIDING_DATA_REQ extends BaseRequest {

        /** 小区id */
        public String id;

        /** 数据类型 */
        public String type;

    }

    /**
     * 获取小区列表
     */
    @AnnBaseReq(API_METHOD = "CommunityInformation/getCommunityList")
    public static class GET_COMMUNITY_DATA_REQ extends BaseRequest {

        /** 城市id */
        public String city;

        /** 搜索字段 */
        public String name;

    }

    /**
     * 按商圈获取小区
     */
    @AnnBaseReq(API_METHOD = "CommunityInformation/getCommunityByDistrict")
    public static class GET_ESTATE_DATA_REQ extends BaseRequest {

        /** 商圈id */
        public List<String> districtIds;
    }

    /**
     * 获取地铁站数据
     */
    @AnnBaseReq(API_METHOD = "RegionSubwayStation/getSubwayStationArr")
    public static class GET_NEWHOUSE_SubwayStationArr_DATA_REQ extends BaseRequest {

        /** 城市id */
        public String city_id_code;
    }

    /**
     * 获取地铁站数据
     */
    @AnnBaseReq(API_METHOD = "RegionSubwayStation/getSubwayStationArr")
    public static class GET_getSubwayStationArr_DATA_REQ extends BaseRequest {

        /** 城市code */
        public String cityCode;
    }

    /**
     * 获取商圈数据
     */
    @AnnBaseReq(API_METHOD = "Region/getDistrictArr")
    public static class GET_NEWHOUSE_BUSINESSDISTRICT_DATA_REQ extends BaseRequest {

        /** 城市code */
        public String cityCode;
    }

    /**
     * 获取商圈数据
     */
    @AnnBaseReq(API_METHOD = "RegionDistrict/getDistrictArr")
    public static class GET_BUSINESSDISTRICT_DATA_REQ extends BaseRequest {

        /** 城市code */
        public String cityCode;
    }

    /**
     * 获取数据字典
     */
    @AnnBaseReq(API_METHOD = "ConfigOption/getConfigOptionByCode")
    public static class GET_SYSTEM_DATADICTIONARY_REQ extends BaseRequest {
        //service_listing交易类型
        public Object code;
    }


    /**
     * 获取工作台数据
     */
    @AnnBaseReq(API_METHOD = "Index/workbench")
    public static class GET_WORK_BENCH_REQ extends BaseRequest {}


    /**
     * 获取首页数据
     */
    @AnnBaseReq(API_METHOD = "base/index/index")
    public static class GET_HOMEPAGE_DATA_REQ extends BaseRequest {}

    /**
     * 获取首页banner
     */
    @AnnBaseReq(API_METHOD = "base/intalk_index/banner")
    public static class GET_HOMEPAGE_BANNER_REQ extends BaseRequest {}

    /**
     * 获取国家列表
     */
    @AnnBaseReq(API_METHOD = "base/Intalk_index/getcountries")
    public static class GET_COUNTRYLISTDATA_REQ extends BaseRequest {}

    /**
     * 获取App最新版本
     */
    @AnnBaseReq(API_METHOD = "index/index")
    public static class GET_APPVERSION_REQ extends BaseRequest {}

    /**
     * 请求验证码
     */
    @AnnBaseReq(API_METHOD = "user/exchange_user/register")
    public static class GET_COMM_YZCODE_REQ extends BaseRequest {

        /**
         * area and mobile are flagged isCheckNull with string-resource tips, while send is not.
         * POST_DOREGISTER_REQ uses the same register path with a different field set.
         */
        @AnnReqPara(isCheckNull = true, nullRTip = R.string.register_area_msg)
        public String area;

        /**
         * No default and no flag, so it stays null unless set.
         */
        public String send;

        @AnnReqPara(isCheckNull = true, nullRTip = R.string.register_username)
        public String mobile;

        /** 注册  0注册 1重置密码 */
        public String type = "0";

    }

    /**
     * 城市列表
     */
    @AnnBaseReq(API_METHOD = "City/getCityIndex")
    public static class GET_CITY_LIST_REQ extends BaseRequest {}

    /**
     * 发布转载文章
     */
    @AnnBaseReq(API_METHOD = "marketing.news.Article/create")
    public static class POST_CREATE_ZHUANZAI_REQ extends BaseRequest {

        /**
         * logo, title, source and content are caller-filled Strings with no defaults; this creates
         * an article on the marketing.news.Article resource that the two article list requests
         * above also use.
         */
        public String logo;

        public String title;

        public String source;//来源

        public String content;
    }

    /**
     * 采集数据
     */
    @AnnBaseReq(API_METHOD = "Index/spider")
    public static class GET_SPIDER_REQ extends BaseRequest {}

    /**
     * 新房户型
     */
    @AnnBaseReq(API_METHOD = "Project/getLayout")
    public static class GET_LAYOUT_REQ extends BaseRequest {
        /**
         * A single id on the Project resource, in the same shape as GET_NEWHOUSE_DETAIL_REQ.
         */
        public String id;
    }


    /**
     * 注册用户
     */
    @AnnBaseReq(API_METHOD = "user/exchange_user/register")
    public static class POST_DOREGISTER_REQ extends BaseRequest {

        /**
         * username, pwd, area and code are flagged with string-resource tips. re_pwd, country and
         * pid are not, and nothing in this class compares re_pwd with pwd.
         */
        @AnnReqPara(isCheckNull = true, nullRTip = R.string.registe_username_msg)
        public String username;

        @AnnReqPara(isCheckNull = true, nullRTip = R.string.registe_pwd_msg)
        public String pwd;

        /**
         * Unflagged, so it may stay null while pwd is set.
         */
        public String re_pwd;

        public String country;

        @AnnReqPara(isCheckNull = true, nullRTip = R.string.register_area_msg)
        public String area;

        @AnnReqPara(isCheckNull = true, nullRTip = R.string.register_code_msg)
        public String code;

        public String pid;//推荐人
    }

    /**
     * 登出用户
     */
    @AnnBaseReq(API_METHOD = "Login/logout")
    public static class POST_DOLOGOUT_REQ extends BaseRequest {
    }

    /**
     * 获取跟进记录列表
     */
    @AnnBaseReq(API_METHOD = "clue.clueFollowUp/page", RESPONSE_CLASS = GET_CLEW_FOLLLOW_RECORD_RES.class)
    public static class GET_CLEW_FOLLLOW_RECORD_REQ extends BaseRequest {

        /**
         * id and type are null by default while paging starts at "1"; this is one of the four
         * classes that name a RESPONSE_CLASS.
         */
        public String id;/** 线索ID */

        public String type;

        public String pageNo = "1";

        public String pageSize = "10";//默认第一页，每页返回10条
    }

    /**
     * 线索房源公海池列表
     */
    @AnnBaseReq(API_METHOD = "clue.MemberEntrust/openSea")
    public static class GET_CLEW_HOUSE_LIST_OPENSEA_REQ extends BaseRequest {

        /**
         * Open-pool list with paging only; it has no search or filter field, unlike the myFollowUp
         * and getPage lists below.
         */
        public String pageNo = "1";

        public String pageSize = "10";//每页10条
    }

    /**
     * 我的跟进
     */
    @AnnBaseReq(API_METHOD = "clue.MemberEntrust/myFollowUp")
    public static class GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ extends BaseRequest {

        /**
         * Starts at the first page of ten. search is a top-level String and source sits in the
         * eagerly built filter, and both are null by default.
         */
        public String pageNo = "1";

        public String pageSize = "10";//每页10条

        public String search;

        public Filter filter = new Filter();//详见类

        /**
         * Each clue list declares its own Filter with a single source field, so these classes are
         * not shared between the house and customer clue requests.
         */
        public static class Filter {
            //来源设置 看（ENTRUST_SOURCE）
            public String source;
        }
    }

    /**
     * 三天未跟进
     */
    @AnnBaseReq(API_METHOD = "clue.MemberEntrust/didNotFollowUpForThreeDays")
    public static class GET_CLEW_HOUSE_LIST_FEWUNFOLLOW_REQ extends BaseRequest {

        /**
         * Paging only, with the same defaults as the open-pool list.
         */
        public String pageNo = "1";

        public String pageSize = "10";//每页10条
    }

    /**
     * 搜索
     */
    @AnnBaseReq(API_METHOD = "clue.MemberEntrust/getPage")
    public static class GET_CLEW_HOUSE_LIST_REQ extends BaseRequest {

        /**
         * Same shape as GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ, but sent to
         * clue.MemberEntrust/getPage.
         */
        public String pageNo = "1";

        public String pageSize = "10";//每页10条

        public String search;

        public Filter filter = new Filter();//详见类

        public static class Filter {
            //来源设置 看（ENTRUST_SOURCE）
            public String source;
        }
    }

    /**
     * 获取线索客户信息详情
     */
    @AnnBaseReq(API_METHOD = "clue.memberClue/info")
    public static class GET_CLEW_CUSTOM_INFO_REQ extends BaseRequest {

        /** 线索id */
        public String id;
    }

    /**
     * 获取线索房源信息详情
     */
    @AnnBaseReq(API_METHOD = "clue.MemberEntrust/info")
    public static class GET_CLEW_HOUSE_INFO_REQ extends BaseRequest {

        /** 线索id */
        public String id;
    }

    /**
     * 三天未跟进
     */
    @AnnBaseReq(API_METHOD = "clue.memberClue/didNotFollowUpForThreeDays")
    public static class GET_CLEW_CUSTOM_LIST_FEWUNFOLLOW_REQ extends BaseRequest {

        /**
         * Customer-clue counterpart of GET_CLEW_HOUSE_LIST_FEWUNFOLLOW_REQ; the two differ only in
         * the clue.memberClue path.
         */
        public String pageNo = "1";

        public String pageSize = "10";//每页10条
    }

    //我的跟进
    @AnnBaseReq(API_METHOD = "clue.memberClue/myFollowUp")
    public static class GET_CLEW_CUSTOM_LIST_MYFOLLOWUP_REQ extends BaseRequest {

        /**
         * Mirrors GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ field for field, on the clue.memberClue path.
         */
        public String pageNo = "1";

        public String pageSize = "10";//每页10条

        public String search;

        public Filter filter = new Filter();//详见类

        public static class Filter {
            //来源设置 看（ENTRUST_SOURCE）
            public String source;
        }
    }

    //公海池列表
    @AnnBaseReq(API_METHOD = "clue.memberClue/openSea")
    public static class GET_CLEW_CUSTOM_LIST_OPENSEA_REQ extends BaseRequest {

        /**
         * Paging only, like the house-clue open pool.
         */
        public String pageNo = "1";

        public String pageSize = "10";//每页10条
    }

    //分页搜索
    @AnnBaseReq(API_METHOD = "clue.memberClue/getPage")
    public static class GET_CLEW_CUSTOM_LIST_REQ extends BaseRequest {

        /**
         * Same fields as GET_CLEW_HOUSE_LIST_REQ, sent to clue.memberClue/getPage.
         */
        public String pageNo = "1";

        public String pageSize = "10";//每页10条

        public String search;

        public Filter filter = new Filter();//详见类

        public static class Filter {
            //来源设置 看（ENTRUST_SOURCE）
            public String source;
        }
    }

    /**
     * 图片上传
     */
    @AnnBaseReq(API_METHOD = "Upload/image", RXExecuteType = BaseRXNetApi.RXExecuteType.MUTLI_POST)
    public static class UPLOAD_IMG_REQ extends BaseRequest {
        /**
         * Uses the MUTLI_POST execute type; path is the only field and has no default.
         */
        public String path;
    }

    /**
     * 更换头像
     */
    @AnnBaseReq(API_METHOD = "manage/uploadAvatar", RXExecuteType = BaseRXNetApi.RXExecuteType.MUTLI_POST)
    public static class UPLOAD_USERAVATAR_REQ extends BaseRequest {

    }

    /**
     * 获取用户信息
     */
    @AnnBaseReq(API_METHOD = "manage/userInfo")
    public static class GET_USERINFO_REQ extends BaseRequest {
    }

    /**
     * 登录用户
     */
    @AnnBaseReq(API_METHOD = "login")
    public static class POST_DOLOGIN_REQ extends BaseRequest {

        /**
         * Both login fields carry isCheckNull with string-resource tips, and the class has no
         * other fields.
         */
        @AnnReqPara(isCheckNull = true, nullRTip = R.string.login_username_msg)
        public String username;

        @AnnReqPara(isCheckNull = true, nullRTip = R.string.login_pwd_msg)
        public String password;
    }

    /**
     * app上传错误日志
     */
    @AnnBaseReq(API_METHOD = "index/errorFile", RXExecuteType = BaseRXNetApi.RXExecuteType.MUTLI_POST)
    public static class POST_CRASHLOG_REQ extends BaseRequest {

        /**
         * Defaults to "android_bug"; like the image upload, this class uses the MUTLI_POST execute
         * type.
         */
        public String path = "android_bug";
    }

    /**
     * 分配线索房源给组内其他人
     */
    @AnnBaseReq(API_METHOD = "clue.MemberEntrust/employee")
    public static class GET_HOUSECLEW_FENPEI_REQ extends BaseRequest {

        /** 线索id */
        public String id;

        /** 接收分配的员工id */
        public String employee_id;

        /** set */
        public String set;
    }

    /**
     * 分配线索客户给组内其他人
     */
    @AnnBaseReq(API_METHOD = "clue.MemberClue/employee")
    public static class GET_CUSTOMCLEW_FENPEI_REQ extends BaseRequest {

        /** 线索id */
        public String id;

        /** 接收分配的员工id */
        public String employee_id;

        /** set */
        public String set;
    }

}

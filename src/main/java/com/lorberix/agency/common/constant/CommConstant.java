/*
 * Holds string constants used across the app: labels for customer types, ids for new-house sale
 * status, and ids for what kind of housing a customer wants.
 */
package com.lorberix.agency.common.constant;

public class CommConstant {
    /** 客户类型 */
    public static final String CUSTOM_TYPE_TENAT = "Tenant";
    public static final String CUSTOM_TYPE_BUYSECONDHANE = "SecondHand";
    public static final String CUSTOM_TYPE_NEWHOUSE = "NewHouse";
    /**
     * The label for a customer who both buys second-hand and rents, as opposed to the
     * single-purpose labels above.
     */
    public static final String CUSTOM_TYPE_BUYSECONDHANE_TENAT = "BuyRent";

    /** 待售 */
    public static final String NEWHOUSE_DAISHOU_ = "721";
    /** 在售 */
    public static final String NEWHOUSE_ZAISHOU_ = "719";

    /** 客户求房类型 */
    /** 买 */
    public static final String CUSTOM_ETYPE_BUY_ID = "338";
    /** 租 */
    public static final String CUSTOM_ETYPE_REND_ID = "339";
    /** 租&买 */
    public static final String CUSTOM_ETYPE_BUYREND_ID = "340";

}

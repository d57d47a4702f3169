package com.lorberix.agency.common.bean;

/**
 * A customer clue as answered by clue.memberClue/info: the same fields as a house clue. It travels
 * in Intents and Bundles (Serializable) and is what a SIP call to the clue's mobile is made for.
 * Callers tell the two kinds apart with instanceof FClewCustomInfo.
 */
public class FClewCustomInfo extends FClewHouseInfo {
}

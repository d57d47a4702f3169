package com.lorberix.agency.common.pingyin;

/**
 * Turns Chinese characters into pinyin, e.g. for sorting names by letter. One instance serves the
 * app.
 */
public class CharacterParser {

    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }
}

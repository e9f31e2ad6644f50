/*
 * Converts Chinese characters to upper-case pinyin without tones through pinyin4j, keeping one
 * shared output format in a singleton.
 */
package com.solbenix.app.utils.pinyin;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinHelper {

    private static PinyinHelper instance;

    /**
     * The format is set once in the constructor and then read by every conversion.
     */
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    /**
     * 汉字转为拼音，其他字符保持不变，如 "张三" 为 "ZHANGSAN"
     */
    public String toPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        // text must not be null; an empty text gives an empty string.
        for (char c : text.toCharArray()) {
            String[] spellings = null;
            try {
                // Gives every reading of the character, or null for a character that is not
                // Chinese.
                spellings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The format above is a valid combination.
            }
            // A character with several readings takes its first one; a letter or digit is kept as
            // is, so "A张" gives "AZHANG".
            pinyin.append(spellings == null || spellings.length == 0 ? String.valueOf(c) : spellings[0]);
        }
        return pinyin.toString();
    }
}

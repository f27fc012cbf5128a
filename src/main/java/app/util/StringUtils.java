/*
 * Small string helpers for empty-safe display, truncation, and compact counts in units of ten
 * thousand.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class StringUtils {
    //null转成空字符串
    public static String nullToEmpty(String s){
        return TextUtils.isEmpty(s)?"":s;
    }

    public static String truncate(String s, int maxChar) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }

        // maxChar counts the characters kept before the ellipsis: "abcdef" with 3 gives "abc...".
        return s.length() > maxChar ? s.substring(0, maxChar) + "..." : s;
    }

    /**
     * 格式化数字，将“10000”格式化为“1.00w”
     * @param i num
     * @return 格式化后字符串
     */
    public static String formatCountW(int i){
        if(i < 10000) {
            return String.valueOf(i);
        }
        BigDecimal ma = new BigDecimal(i);
        BigDecimal mb = new BigDecimal("10000");

        // Counts below 10000, including negatives, stay as plain numbers. Larger counts are
        // divided by 10000 to two decimals, so 12345 gives "1.23w" and 10000 gives "1.00w".
        return ma.divide(mb, 2, BigDecimal.ROUND_HALF_DOWN).toString() + "w";
    }

    public static String formatCountWan(int i){
        if(i < 10000) {
            return String.valueOf(i);
        }
        BigDecimal ma = new BigDecimal(i);
        BigDecimal mb = new BigDecimal("10000");

        // Uses the same rounding as formatCountW, with 万 as the unit.
        return ma.divide(mb, 2, BigDecimal.ROUND_HALF_DOWN).toString() + "万";
    }

    public static String defaultIfEmpty(String value, String defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        } else {
            return value;
        }
    }
}

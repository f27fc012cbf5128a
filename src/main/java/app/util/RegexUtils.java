/*
 * Checks strings against regular expressions.
 */
package app.util;

/**
 * 关于正则表达式的工具类
 */
public class RegexUtils {

    /**
     * 手机号的正则表达式
     */
    public static final String PHONE_PATTERN = "^1([0-9]{10})$";

    /**
     * 判断正则表达式
     */
    public static boolean matches(String string, String pattern) {
        // String.matches requires the whole string to match; PHONE_PATTERN accepts a 1 followed by
        // exactly ten digits.
        return string.matches(pattern);
    }
}

/*
 * Static string helpers for showing money amounts, with no shared state. formatPrice groups
 * thousands and then pads the result to two decimals through formatWithTwoDecimals. formatMoney
 * reads a whole-number string as hundredths, inserts the point and trims zeros with
 * trimTrailingZeros. formatDecimalOrZero goes the other way and turns a decimal string into
 * hundredths digits. Both converters rely on stripLeadingZeros.
 */
package app.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * 价格格式化工具类
 * 
 * 提供各种价格格式化功能，包括价格显示、小数点位数控制、
 * 货币格式化等，支持不同场景下的价格展示需求。
 * 
 */
public class PriceFormatter {
    
    /**
     * 格式化价格显示
     * 
     * 使用千位分隔符显示价格，并确保小数点后保留两位数字
     * 
     * @param amount 需要格式化的金额
     * @return 格式化后的价格字符串，如："1,234.56"
     */
    public static String formatPrice(double amount) {
        // The pattern groups digits by three, prints at least one integer digit and rounds to at
        // most two fraction digits (half-even by default), dropping trailing zeros. The separator
        // symbols come from the default locale. For example, 1234.5 formats as 1,234.5.
        DecimalFormat decimalFormat = new DecimalFormat(",##0.##");
        String priceStr = decimalFormat.format(amount);
        
        // Pads the fraction back to two places: 1,234.5 becomes 1,234.50, and 1234.0, formatted as
        // 1,234, becomes 1,234.00.
        return formatWithTwoDecimals(priceStr);
    }
    
    /**
     * 确保价格字符串有两位小数
     * 
     * 处理价格字符串，确保小数部分至少有两位数字，不足的补零
     * 
     * @param priceStr 原始价格字符串
     * @return 格式化后的价格字符串
     */
    public static String formatWithTwoDecimals(String priceStr) {
        if(TextUtils.isEmpty(priceStr)){
            return "**";
        }
        final String[] split = priceStr.split("\\.");
        // A fraction shorter than two digits is right-padded with zeros, so 3.5 becomes 3.50.
        // Longer fractions are kept unchanged, so 3.456 stays 3.456.
        if(split.length > 1){
            String point = split[1];
            while (point.length() < 2){
                point += "0";
            }
            return  split[0] + "." + point;
        }else{
            // With no decimal point, ".00" is appended, so 12 becomes 12.00.
            return priceStr + ".00";
        }
    }


    /**
     * 格式化金额：在末两位前插入小数点，并去掉小数点后多余的0
     */

    public static String formatMoney(Object obj) {
        if (obj == null) {
            return "0.00";
        }
        String money = obj.toString();
        StringBuilder sb = new StringBuilder();
        if (money == null || money.trim().length() <= 0
                || money.equalsIgnoreCase("null")) {
            sb.append("0.00");
        } else {
            // 去掉前面的0
            money = stripLeadingZeros(money);
            // Input made only of zeros, such as 000, is emptied by stripLeadingZeros and lands
            // here. It becomes 0.00, which is later cut to 0.
            if (money == null || money.trim().length() <= 0
                    || money.equalsIgnoreCase("null")) {
                sb.append("0.00");
            } else {
                int moneyLength = money.length();
                int indexOfSymbol = money.indexOf("-");
                // A "-" anywhere marks the value as negative, and the sign counts toward the
                // length. So -5 becomes -0.05, -50 becomes -0.50 and -1234 becomes -12.34.
                if (indexOfSymbol >= 0) {
                    if (moneyLength == 2) {
                        sb.append("-0.0");
                        sb.append(money.substring(1));
                    } else if (moneyLength == 3) {
                        sb.append("-0.");
                        sb.append(money.substring(1));
                    } else {
                        sb.append(money.substring(0, moneyLength - 2));
                        sb.append(".");
                        sb.append(money.substring(moneyLength - 2));
                    }
                } else {
                    // Unsigned digits are read as hundredths: 5 becomes 0.05, 50 becomes 0.50 and
                    // 12345 becomes 123.45.
                    if (moneyLength == 1) {
                        sb.append("0.0");

                        sb.append(money);
                    } else if (moneyLength == 2) {
                        sb.append("0.");

                        sb.append(money);
                    } else {
                        sb.append(money.substring(0, moneyLength - 2));
                        sb.append(".");
                        sb.append(money.substring(moneyLength - 2));
                    }
                }

            }
        }

        // 小数点后是0 的去掉
        if (sb.toString().endsWith(".00")) {
            // An exact ".00" is cut here, so 1200 gives 12.00 and then 12.
            sb = new StringBuilder(sb.toString().substring(0,
                    sb.toString().length() - 3));
        }
        money = sb.toString();

        // Removes any remaining trailing fraction zeros, so the 0.50 built from input 50 is
        // returned as 0.5.
        return trimTrailingZeros(money);
    }
    /**
     * 获取小数点后的字符串
     *
     * @param dataStr
     * @return
     */
    public static String getDecimalPart(String dataStr) {
        // Uses the first ".", so 1.2.3 gives 2.3. A string without "." gives an empty string.
        int indexOf = dataStr.indexOf(".");
        if (indexOf >= 0) {
            return dataStr.substring(indexOf + 1, dataStr.length());
        } else {
            return "";
        }
    }
    /**
     * 获取小数点前的字符串
     *
     * @param dataStr
     * @return
     */
    public static String getIntegerPart(String dataStr) {
        String result = dataStr;
        int indexOf = dataStr.indexOf(".");
        if (indexOf >= 0) {
            result = dataStr.substring(0, indexOf);
        }
        return result;
    }
    /**
     * 函数功能说明： 去掉字符串前面的0
     * <p/>
     *
     * @param source 要操作的字符串
     * @return String 操作后的字符串
     */
    public static String stripLeadingZeros(String source) {
        // Returns an empty string for null, blank or "null" input, and also for input made only of
        // "0" characters, because result is set only at the first non-"0" character. So 007 gives
        // 7, and a leading space stops the scan.
        String result = "";
        if (source == null || source.trim().length() <= 0
                || source.trim().equalsIgnoreCase("null")) {
            return result;
        }
        try {
            for (int i = 0; i < source.length(); i++) {
                char start = source.charAt(i);
                if (start != '0') {
                    result = source.substring(i);
                    break;
                }
            }
        } catch (Exception e) {
        }
        return result;
    }
    

    /**
     * 功能说明：去掉小数点后末尾的0，小数部分全为0时连同小数点一起去掉
     * <p/>
     *
     * @param source
     */
    public static String trimTrailingZeros(String source) {
        if (TextUtils.isEmpty(source)) {
            return "**";
        }
        final String[] split = source.split("\\.");
        if (split.length > 1) {
            String point = split[1];
            // The loop runs once per original fraction digit, and each pass drops at most one
            // trailing "0", which is enough to remove them all. So 1.500 becomes 1.5 and 1.00
            // becomes 1.
            for (int i = 0; i < split[1].length(); i++) {
                if (point.endsWith("0")) {
                    point = point.substring(0, point.length() - 1);
                }
            }
            if (point.length() > 0) {
                return split[0] + "." + point;
            } else {
                return split[0];
            }
        } else {
            return source;
        }
    }
    /**
     * 将金额去掉小数点并补足（截取）到两位小数后拼接，再去掉前面的0；结果为空时返回 "0"。
     *
     * @return
     */
    public static String formatDecimalOrZero(Object info) {
        if (info == null) {
            return "0";
        }
        String money = info.toString();
        StringBuilder sb = new StringBuilder();
        if (money == null || money.trim().length() <= 0
                || money.equalsIgnoreCase("null")) {
            sb.append("0");
        } else {
            // The fraction is truncated or padded to exactly two digits and appended to the
            // integer part without the point. So 12.345 gives 1234, 12.5 gives 1250 and 12. gives
            // 1200. A point in the first position fails this > 0 check and takes the no-point
            // branch.
            if (money.indexOf(".") > 0) {
                int moneyLength = money.length();
                int indexOf = money.indexOf(".");
                if (moneyLength == indexOf + 1) {
                    // 如果小数点是结尾
                    String getInteger = money.substring(0, indexOf);
                    sb.append(("0" == getInteger) ? "" : getInteger);
                    sb.append("00");
                } else if (moneyLength == indexOf + 2) {
                    String getInteger = money.substring(0, indexOf);
                    // 如果小数点后只有一位小数
                    sb.append(("0" == getInteger) ? "" : getInteger);
                    sb.append(money.substring(indexOf + 1, indexOf + 2));
                    sb.append("0");
                } else if (moneyLength == indexOf + 3) {
                    String getInteger = money.substring(0, indexOf);
                    // 如果小数点后有两位小数
                    sb.append(("0" == getInteger) ? "" : getInteger);
                    sb.append(money.substring(indexOf + 1, indexOf + 3));

                } else {
                    // 如果小数点后有三位以上的小数
                    String getInteger = money.substring(0, indexOf);
                    sb.append(("0" == getInteger) ? "" : getInteger);
                    sb.append(money.substring(indexOf + 1, indexOf + 3));
                }
            } else {
                // 如果金额没有小数点，则在后面补上00
                sb.append(money);
                sb.append("00");
            }

        }
        // Leading zeros are stripped last, so 0.05 returns 5. Input 0 builds 000, strips to empty
        // and returns 0.
        String stripLeadingZeros = stripLeadingZeros(sb.toString());
        if (stripLeadingZeros == null
                || stripLeadingZeros.trim().length() <= 0
                || stripLeadingZeros.trim().equalsIgnoreCase("null")) {
            return "0";
        } else {
            return stripLeadingZeros;
        }
    }

}

/*
 * Parses, formats and compares dates with SimpleDateFormat and Calendar in the default locale and
 * time zone. Failures are swallowed: parsing yields null and formatting yields an empty string. As
 * a result, convertFormat returns an empty string whenever the source does not match its format.
 * friendlyTime turns a compact timestamp into a relative label that grows coarser with age.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATE_TIME_SLASH = "yyyy/MM/dd HH:mm:ss";
    public static final String FORMAT_COMPACT_DATE_TIME = "yyyyMMddHHmmss";
    public static final String FORMAT_MONTH_DAY = "MM-dd";
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_DATE_DOT = "yyyy.MM.dd";
    public static final String FORMAT_CN_MONTH_DAY = "MM月dd日";
    public static final String FORMAT_CN_MONTH_DAY_TIME = "MM月dd日 HH:mm";
    public static final String FORMAT_CN_YEAR_MONTH = "yyyy年MM月";

    /**
     * Empty input short-circuits to an empty string before any parsing.
     */
    public static String convertFormat(String sourceDate, String sourceFormat, String destFormat) {
        if (TextUtils.isEmpty(sourceDate)) {
            return "";
        }

        return formatDate(parseDate(sourceDate, sourceFormat), destFormat);
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String formattedDate = "";

        try {
            // Formatting a null date throws, and the exception is caught here, giving the empty
            // result.
            formattedDate = sdf.format(date);
        } catch (Exception e) {
        }

        return formattedDate;
    }

    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The day of the month in the default time zone, from 1 to 31.
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 转换为友好时间显示
     * @param time 字符串时间 yyyyMMddHHmmss
     * @return 刚刚，几分钟前，几小时前，几天前
     */
    public static String friendlyTime(String time){
        if(time == null) { return "";}
        // Characters matched by this class are stripped so that the remaining digits can be read
        // as yyyyMMddHHmmss.
        time = time.replaceAll("[[\\s-:punct:]]","");
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        try{
            Date date = format.parse(time);
            Date now = new Date();
            long diffTime = now.getTime() - date.getTime();
            // Buckets by elapsed time: under a minute, under an hour, under a day, and under 15
            // days. Anything older prints a month-day date, and the year is added only when it
            // differs from the current year. A future timestamp gives a negative difference and
            // lands in the first bucket. Example: 150,000 ms elapsed gives 2分钟前.
            if(diffTime < 60 * 1000) {
                return "刚刚";
            }else if(diffTime < 60 * 60 * 1000) {
                Double n = new Double(Math.floor(diffTime / (60 * 1000)));
                return String.format("%s分钟前", n.intValue());
            }else if(diffTime < 24 * 60 * 60 * 1000) {
                Double n = new Double(Math.floor(diffTime / (60 * 60 * 1000)));
                return String.format("%s小时前", n.intValue());
            }else if(diffTime < 15 * 24 * 60 * 60 * 1000) {
                Double n = new Double(Math.floor(diffTime / (24 * 60 * 60 * 1000)));
                return String.format("%s天前", n.intValue());
            }else {
                Calendar calendar = Calendar.getInstance();
                Calendar calendar_now = Calendar.getInstance();

                calendar.setTime(date);
                calendar_now.setTime(now);
                if(calendar.get( Calendar.YEAR) == calendar_now.get(Calendar.YEAR)){
                    SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
                    return df.format(date);
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                return df.format(date);
            }
        } catch (ParseException e){
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        calendar1.setTime(date1);
        calendar2.setTime(date2);

        // Year plus day-of-year identifies a calendar day; day-of-year alone would match the same
        // day in different years.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        calendar1.setTime(date1);
        calendar2.setTime(date2);

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
    }

    public static Date parseDate(String dateStr, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;

        try {
            // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
            // them over.
            sdf.setLenient(false);
            date = sdf.parse(dateStr);
        } catch (Exception e) {
        }

        return date;
    }


    public static String formatMillis(long millis, String format) {
        if (format == null || format.isEmpty()) {
            // A null or empty format falls back to yyyy-MM-dd HH:mm:ss.
            format = FORMAT_DATE_TIME;
        }
        return new SimpleDateFormat(format).format(new Date(millis));
    }
}

/*
 * Derives a display age in whole years from a yyyy-MM-dd birth date string, and counts calendar
 * days between two dates. The age compares local calendar fields of the birth date with those of
 * the current moment; the day count truncates both dates to midnight before subtracting.
 */
package app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgeUtil {


    /**
     * Empty input returns an empty string, while an unparseable string or a birth year not before
     * the current year yields "0岁". Example: a year difference of 24, the same month, and current
     * day 19 against birth day 20 give 24-1 = 23岁.
     */
    public static String calculateAge(String time) {
        String age = "";
        if (TextUtils.isEmpty(time))
            return age;
        Date birthDay = parseDate(time, "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        if (birthDay != null) {
            cal.setTime(birthDay);
            int yearBirth = cal.get(Calendar.YEAR);
            int monthBirth = cal.get(Calendar.MONTH) + 1;
            int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
            // 当前时间
            cal = Calendar.getInstance();
            int yearNow = cal.get(Calendar.YEAR);
            int monthNow = cal.get(Calendar.MONTH) + 1;
            int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
            //周岁
            int age1 = (yearNow - yearBirth);
            int age2 = (monthNow - monthBirth);
            int age3 = (dayOfMonthNow - dayOfMonthBirth);
            if (age1 <= 0) {
                age = "0岁";
            } else {
                if (age2 < 0 || age2 == 0 && age3 < 0) {
                    age1 = age1 - 1;

                    age = (age1) + "岁";
                } else {
                    age = age1 + "岁";
                }
            }
        } else {
            age = "0岁";
        }
        return age;
    }

    /**
     * Returns null on any parse failure instead of throwing, which calculateAge turns into "0岁".
     */
    private static Date parseDate(String dateStr, String format) {
        try {
            return new SimpleDateFormat(format).parse(dateStr);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Both calendars are reset to midnight so times of day don't count. The millisecond gap is
     * divided by one day and rounded, so a 23- or 25-hour span across a clock change still counts
     * as 1. Taking the absolute value makes argument order irrelevant.
     */
    public static long daysBetween(Date firstDate, Date secondDate) {
        Calendar l = Calendar.getInstance();
        Calendar r = Calendar.getInstance();
        l.setTime(firstDate);
        l.set(Calendar.HOUR_OF_DAY, l.getMinimum(Calendar.HOUR_OF_DAY));
        l.set(Calendar.MINUTE, l.getMinimum(Calendar.MINUTE));
        l.set(Calendar.SECOND, l.getMinimum(Calendar.SECOND));
        l.set(Calendar.MILLISECOND, l.getMinimum(Calendar.MILLISECOND));

        r.setTime(secondDate);
        r.set(Calendar.HOUR_OF_DAY, l.getMinimum(Calendar.HOUR_OF_DAY));
        r.set(Calendar.MINUTE, l.getMinimum(Calendar.MINUTE));
        r.set(Calendar.SECOND, l.getMinimum(Calendar.SECOND));
        r.set(Calendar.MILLISECOND, l.getMinimum(Calendar.MILLISECOND));


        long diff = r.getTime().getTime() - l.getTime().getTime();
        long days = Math.round(diff / (1000.0 * 60 * 60 * 24));

        return Math.abs(days);
    }
}

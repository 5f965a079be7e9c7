package com.garmevan.jwreport.utils;

import com.garmevan.jwreport.MinistryPad;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Dates are compared in the default time zone.
 */
public final class DateUtils {

    /**
     * The seven day names of the default locale, indexed DAY_OF_WEEK - 1, so index 0 is Sunday.
     */
    public static List<String> getWeekDays() {
        String[] weekdays = DateFormatSymbols.getInstance().getWeekdays();
        // getWeekdays is indexed by DAY_OF_WEEK and its entry 0 is empty.
        return new ArrayList<>(Arrays.asList(weekdays).subList(Calendar.SUNDAY, Calendar.SATURDAY + 1));
    }

    public static boolean isCurrentMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return isSameMonth(calendar, Calendar.getInstance());
    }

    /**
     * By the clock that dates the registers (System.currentTimeMillis), like isCurrentMonth.
     */
    public static boolean isToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar today = Calendar.getInstance();
        return isSameMonth(calendar, today)
                && calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Weekday, day, month and year in the device's locale.
     */
    public static String formatDate(Calendar date) {
        return android.text.format.DateUtils.formatDateTime(MinistryPad.getInstance(), date.getTimeInMillis(),
                android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY
                        | android.text.format.DateUtils.FORMAT_SHOW_DATE
                        | android.text.format.DateUtils.FORMAT_SHOW_YEAR);
    }

    public static boolean isInFuture(Calendar date) {
        return date.getTimeInMillis() > TimerUtils.getCurrentTimeMillis();
    }

    /**
     * Same year and month.
     */
    public static boolean isSameMonth(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.MONTH) == second.get(Calendar.MONTH);
    }
}

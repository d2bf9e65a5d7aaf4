package com.evroren.recradio.util;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date and time texts for records, the sleep timer and ads.
 */
public final class DateUtils {

    /**
     * The date part of a record file name, "dd.MM.yy" (see RecordsUtils.getPathForRecordings).
     */
    private static final String RECORD_DATE_PATTERN = "dd.MM.yy";

    private DateUtils() {
    }

    /**
     * Turns a record date such as "05.03.24" into "5 March 2024" ("5 March" without the year),
     * in the device language. Text that is not such a date comes back unchanged.
     */
    @NonNull
    public static String format(@NonNull String date, boolean withYear) {
        SimpleDateFormat parser = new SimpleDateFormat(RECORD_DATE_PATTERN, Locale.getDefault());
        parser.setLenient(false);
        Date parsed;
        try {
            parsed = parser.parse(date);
        } catch (ParseException e) {
            return date;
        }
        String pattern = withYear ? "d MMMM yyyy" : "d MMMM";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
    }

    /**
     * A duration in milliseconds as "m:ss", or "h:mm:ss" from one hour up: 75000 gives "1:15".
     * Negative values count as zero.
     */
    @NonNull
    public static String formatTime(long millis) {
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(Math.max(millis, 0));
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}

package com.hp.printosmobilelib.core.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date parsing, formatting and comparison helpers. Parsing never throws: text that does not match
 * gives null. Patterns are {@link SimpleDateFormat} patterns. Without a time zone argument the
 * device's default zone is used; formatting uses the device's default locale.
 */
public final class HPDateUtils {

    public static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");

    private static final String ISO_ZULU_SUFFIX = "Z";
    private static final String RFC_822_UTC_OFFSET = "+0000";

    private HPDateUtils() {
    }

    // ---------------------------------------------------------------------------------------
    // Parsing
    // ---------------------------------------------------------------------------------------

    /**
     * Parses the text in the default time zone. Null for null, empty or non-matching text.
     */
    public static Date parseDate(String date, String format) {
        return parseDate(date, format, null);
    }

    /**
     * Parses the text with the pattern from its start, like {@link java.text.DateFormat#parse}:
     * text after the matched fields is ignored. Fields are read in timeZone (the default zone
     * when null) unless the text names its own zone. An ISO "Z" ending is also accepted where
     * the pattern has a z or Z zone field.
     */
    public static Date parseDate(String date, String format, TimeZone timeZone) {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(format)) {
            return null;
        }
        Date parsed = parse(date, format, timeZone, false);
        if (parsed == null && date.endsWith(ISO_ZULU_SUFFIX)) {
            parsed = parse(date.substring(0, date.length() - 1) + RFC_822_UTC_OFFSET, format, timeZone, false);
        }
        return parsed;
    }

    /**
     * Parses the text without its time zone: zone fields are dropped from the pattern, whatever
     * follows the matched fields in the text is ignored, and the fields are read in timeZone (the
     * default zone when null). For example "2024-03-05T10:00:00.000+0200" with
     * "yyyy-MM-dd'T'HH:mm:ss.SSSz" in UTC gives 10:00 UTC.
     */
    public static Date parseDateIgnoreTimezone(String date, String format, TimeZone timeZone) {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(format)) {
            return null;
        }
        String pattern = removeZoneFields(format);
        for (Locale locale : parsingLocales()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);
            dateFormat.setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
            ParsePosition position = new ParsePosition(0);
            Date parsed = dateFormat.parse(date, position);
            if (parsed != null && position.getErrorIndex() < 0) {
                return parsed;
            }
        }
        return null;
    }

    /**
     * Reads the text as UTC (unless it names its own zone) with inputFormat and writes it in the
     * default zone with outputFormat. Text that cannot be read is returned unchanged.
     */
    public static String parseFromUTCTimeFormat(String date, String inputFormat, String outputFormat) {
        Date parsed = parseDate(date, inputFormat, UTC_TIME_ZONE);
        if (parsed == null) {
            parsed = parseDateIgnoreTimezone(date, inputFormat, UTC_TIME_ZONE);
        }
        if (parsed == null) {
            return date;
        }
        return formatDate(parsed, outputFormat);
    }

    /**
     * A timestamp in milliseconds since the epoch as a date.
     */
    public static Date getDateFromTimeStamp(long timestamp) {
        return new Date(timestamp);
    }

    /**
     * Minutes in a duration written as hours and minutes, "H:mm" or "H:mm:ss" (seconds are
     * dropped). For example "2:30" gives 150. Throws NumberFormatException for other text.
     */
    public static int getMinutes(String time) {
        if (time == null) {
            throw new NumberFormatException("null time");
        }
        String[] parts = time.trim().split(":");
        if (parts.length < 2) {
            throw new NumberFormatException("not a H:mm time: " + time);
        }
        int hours = Integer.parseInt(parts[0].trim());
        int minutes = Integer.parseInt(parts[1].trim());
        return hours * 60 + minutes;
    }

    // ---------------------------------------------------------------------------------------
    // Formatting
    // ---------------------------------------------------------------------------------------

    /**
     * The date in the default zone. Null for a null date or pattern.
     */
    public static String formatDate(Date date, String format) {
        return formatDate(date, format, (TimeZone) null);
    }

    /**
     * The date in timeZone (the default zone when null). Null for a null date or pattern.
     */
    public static String formatDate(Date date, String format, TimeZone timeZone) {
        if (date == null || format == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        dateFormat.setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Rewrites date text from inputFormat to outputFormat in the default zone. Null for null
     * text; text that cannot be read is returned unchanged.
     */
    public static String formatDate(String date, String inputFormat, String outputFormat) {
        if (date == null) {
            return null;
        }
        Date parsed = parseDate(date, inputFormat);
        if (parsed == null) {
            return date;
        }
        return formatDate(parsed, outputFormat);
    }

    /**
     * The date written in UTC with the pattern.
     */
    public static String getCurrentUTCDateTimeAsString(Date date, String format) {
        return formatDate(date, format, UTC_TIME_ZONE);
    }

    /**
     * The date with datePattern followed by the time of day in the device's 12/24-hour format.
     * When sameYearPattern is given and the date falls in the current year, it replaces
     * datePattern. Null for a null date.
     */
    public static String getDateTimeString(Context context, Date date, String datePattern, String sameYearPattern) {
        if (date == null) {
            return null;
        }
        String pattern = datePattern;
        if (sameYearPattern != null && isSameYear(date, new Date())) {
            pattern = sameYearPattern;
        }
        String datePart = formatDate(date, pattern);
        String timePart = android.text.format.DateFormat.getTimeFormat(context).format(date);
        return TextUtils.isEmpty(datePart) ? timePart : datePart + " " + timePart;
    }

    /**
     * Week number and week-based year of the date put into the pattern with
     * {@link String#format}: the week as the first argument, the year as the second. For example
     * "W%1$d %2$d" gives "W10 2024".
     */
    public static String getWeekNumberWithYearString(Date date, String pattern) {
        if (date == null || pattern == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int year = calendar.getWeekYear();
        return String.format(Locale.getDefault(), pattern, week, year);
    }

    /**
     * Week of the year of the date text, or 0 when it cannot be read.
     */
    public static int getWeekOfYear(String date, String format) {
        Date parsed = parseDate(date, format);
        if (parsed == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    // ---------------------------------------------------------------------------------------
    // Calendars and differences
    // ---------------------------------------------------------------------------------------

    public static Calendar getUTCCalendar() {
        return Calendar.getInstance(UTC_TIME_ZONE);
    }

    /**
     * Start of the next day in the default zone.
     */
    public static Date tomorrowMidnight() {
        Calendar calendar = startOfDay(new Date(), null);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTime();
    }

    /**
     * Whole days from the first time to the second (both in milliseconds); negative when the
     * second is earlier.
     */
    public static long getDaysDiff(long fromMillis, long toMillis) {
        return TimeUnit.MILLISECONDS.toDays(toMillis - fromMillis);
    }

    /**
     * Whole days from the first calendar's time to the second's.
     */
    public static long getDaysDiff(Calendar from, Calendar to) {
        return getDaysDiff(from.getTimeInMillis(), to.getTimeInMillis());
    }

    /**
     * Whole hours from the first time to the second (both in milliseconds).
     */
    public static long getHoursDiff(long fromMillis, long toMillis) {
        return TimeUnit.MILLISECONDS.toHours(toMillis - fromMillis);
    }

    /**
     * Calendar days from today to the date's day: 0 for today, 1 for tomorrow, negative for past
     * days.
     */
    public static int getNumberOfDaysFromToday(Date date) {
        long today = startOfDay(new Date(), null).getTimeInMillis();
        long day = startOfDay(date, null).getTimeInMillis();
        return Math.round((day - today) / (float) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Months from the first calendar to the second, counting month boundaries only. For example
     * 31 January to 1 February gives 1.
     */
    public static int monthDifference(Calendar from, Calendar to) {
        int years = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        return years * 12 + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
    }

    // ---------------------------------------------------------------------------------------
    // Comparisons
    // ---------------------------------------------------------------------------------------

    /**
     * True when the date is today in the default zone. False for null.
     */
    public static boolean isToday(Date date) {
        return date != null && isSameDay(date, new Date(), null);
    }

    /**
     * True when the date is the day before today in timeZone (the default zone when null). False
     * for null.
     */
    public static boolean isYesterday(Date date, TimeZone timeZone) {
        if (date == null) {
            return false;
        }
        Calendar yesterday = startOfDay(new Date(), timeZone);
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(date, yesterday.getTime(), timeZone);
    }

    /**
     * True when the date is in the current month of the current year. False for null.
     */
    public static boolean isThisMonth(Date date) {
        if (date == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
    }

    /**
     * True when the date has passed. False for null.
     */
    public static boolean isExpired(Date date) {
        return date != null && date.before(new Date());
    }

    /**
     * True when the first date falls on a later calendar day than the second.
     */
    public static boolean isAfterDay(Date date, Date other) {
        if (date == null || other == null) {
            return false;
        }
        return startOfDay(date, null).after(startOfDay(other, null));
    }

    // ---------------------------------------------------------------------------------------
    // JSON
    // ---------------------------------------------------------------------------------------

    /**
     * Reads ISO-8601 date text ("2024-03-05T10:00:00.000Z", "2024-03-05T10:00:00+02:00",
     * "2024-03-05") or a number of milliseconds. Text without a zone is read as UTC; text that
     * cannot be read gives null.
     */
    public static class ISODateDeserializer extends JsonDeserializer<Date> {

        private static final String[] ISO_PATTERNS = {
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd"
        };

        @Override
        public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            if (parser.getCurrentToken() == JsonToken.VALUE_NUMBER_INT) {
                return new Date(parser.getLongValue());
            }
            String text = parser.getValueAsString();
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            text = text.trim();
            for (String pattern : ISO_PATTERNS) {
                Date date = parse(text, pattern, UTC_TIME_ZONE, true);
                if (date != null) {
                    return date;
                }
            }
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Internals
    // ---------------------------------------------------------------------------------------

    /**
     * Parses from the start of the text; with wholeText, text left over counts as no match.
     * Server text is tried with English names first, then with the default locale.
     */
    private static Date parse(String date, String format, TimeZone timeZone, boolean wholeText) {
        for (Locale locale : parsingLocales()) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat(format, locale);
                dateFormat.setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
                ParsePosition position = new ParsePosition(0);
                Date parsed = dateFormat.parse(date, position);
                if (parsed != null && (!wholeText || position.getIndex() == date.length())) {
                    return parsed;
                }
            } catch (IllegalArgumentException e) {
                // An invalid pattern matches nothing.
                return null;
            }
        }
        return null;
    }

    private static Locale[] parsingLocales() {
        Locale defaultLocale = Locale.getDefault();
        if (Locale.ENGLISH.getLanguage().equals(defaultLocale.getLanguage())) {
            return new Locale[]{Locale.ENGLISH};
        }
        return new Locale[]{Locale.ENGLISH, defaultLocale};
    }

    /**
     * The pattern without its zone letters (z, Z, X) and the spaces right before them; quoted
     * text is kept.
     */
    private static String removeZoneFields(String format) {
        StringBuilder pattern = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
                pattern.append(c);
            } else if (!quoted && (c == 'z' || c == 'Z' || c == 'X')) {
                while (pattern.length() > 0 && pattern.charAt(pattern.length() - 1) == ' ') {
                    pattern.setLength(pattern.length() - 1);
                }
            } else {
                pattern.append(c);
            }
        }
        return pattern.toString();
    }

    private static Calendar startOfDay(Date date, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone != null ? timeZone : TimeZone.getDefault());
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static boolean isSameDay(Date date, Date other, TimeZone timeZone) {
        return startOfDay(date, timeZone).getTimeInMillis() == startOfDay(other, timeZone).getTimeInMillis();
    }

    private static boolean isSameYear(Date date, Date other) {
        Calendar first = Calendar.getInstance();
        first.setTime(date);
        Calendar second = Calendar.getInstance();
        second.setTime(other);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR);
    }
}

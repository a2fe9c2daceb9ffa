/*
 * Each level method turns the message into text, sends it to logcat, then passes it to
 * writeToFile. writeToFile appends a line only when the static flag is on and HPLogConfig already
 * has an instance. A file line holds the time, the level letter, a slash, the tag, the user's
 * e-mail in brackets when one is set, a colon and the message, then the stack trace when a
 * throwable is given. logD and logE only forward to d and e.
 */
package com.hp.printosmobilelib.core.logging;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging front of the app. Every line goes to logcat through {@link Log}; once file logging is
 * enabled, lines are also appended to the log file that {@link HPLogConfig} locates.
 */
public final class HPLogger {

    private static final String TAG = HPLogger.class.getSimpleName();
    private static final String FILE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * Volatile, so a change made on one thread is seen by logging on others. File logging is off
     * until enableFileLogging(true) is called.
     */
    private static volatile boolean fileLoggingEnabled = false;

    private HPLogger() {
    }

    /**
     * Turns writing to the log file on or off for all later lines.
     */
    public static void enableFileLogging(boolean enable) {
        fileLoggingEnabled = enable;
    }

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into "null", so neither logcat nor the file gets a
        // null text.
        String text = String.valueOf(message);
        Log.d(tag, text);
        writeToFile("D", tag, text, null);
    }

    public static void i(String tag, String message) {
        String text = String.valueOf(message);
        Log.i(tag, text);
        writeToFile("I", tag, text, null);
    }

    public static void e(String tag, String message) {
        String text = String.valueOf(message);
        Log.e(tag, text);
        writeToFile("E", tag, text, null);
    }

    public static void e(String tag, String message, Throwable throwable) {
        String text = String.valueOf(message);
        Log.e(tag, text, throwable);
        writeToFile("E", tag, text, throwable);
    }

    /**
     * Same as {@link #d(String, String)}.
     */
    public static void logD(String tag, String message) {
        d(tag, message);
    }

    /**
     * Same as {@link #e(String, String, Throwable)}.
     */
    public static void logE(String tag, String message, Throwable throwable) {
        e(tag, message, throwable);
    }

    private static void writeToFile(String level, String tag, String message, Throwable throwable) {
        if (!fileLoggingEnabled) {
            return;
        }
        // The instance is looked up on every call, so lines logged before HPLogConfig.getInstance
        // is first called go to logcat only.
        HPLogConfig config = HPLogConfig.peekInstance();
        if (config == null) {
            return;
        }
        // One lock for all callers, so lines from threads logging at once are not interleaved in
        // the file.
        synchronized (HPLogger.class) {
            File file = config.getLogFile();
            File folder = file.getParentFile();
            // If the folder is missing and cannot be created, the line is dropped without any
            // report.
            if (folder != null && !folder.exists() && !folder.mkdirs()) {
                return;
            }
            // The file is opened in append mode and closed after each line, so every line reaches
            // the file right away. PrintWriter itself does not throw on writes, so an IOException
            // here comes from opening the file.
            try (PrintWriter writer = new PrintWriter(new FileWriter(file, true))) {
                String time = new SimpleDateFormat(FILE_TIME_FORMAT, Locale.US).format(new Date());
                String user = config.getUserEmail();
                writer.print(time);
                writer.print(' ');
                writer.print(level);
                writer.print('/');
                writer.print(tag);
                if (!TextUtils.isEmpty(user)) {
                    writer.print(" [");
                    writer.print(user);
                    writer.print(']');
                }
                writer.print(": ");
                writer.println(message);
                if (throwable != null) {
                    throwable.printStackTrace(writer);
                }
            } catch (IOException e) {
                // Logs straight to Log rather than through e(), which would call writeToFile again
                // on the same failing file.
                Log.e(TAG, "unable to write the log file", e);
            }
        }
    }
}

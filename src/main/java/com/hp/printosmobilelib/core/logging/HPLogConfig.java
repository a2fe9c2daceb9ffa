package com.hp.printosmobilelib.core.logging;

import android.content.Context;

import java.io.File;

/**
 * Process-wide settings of {@link HPLogger}: the application context that locates the log file and
 * the e-mail of the signed-in user, written with each line of the log file.
 */
public class HPLogConfig {

    private static final String LOG_FOLDER = "logs";
    private static final String LOG_FILE_NAME = "app.log";

    private static HPLogConfig instance;

    private final Context context;
    private volatile String userEmail;

    private HPLogConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The first call fixes the context; later calls return the same instance.
     */
    public static synchronized HPLogConfig getInstance(Context context) {
        if (instance == null) {
            instance = new HPLogConfig(context);
        }
        return instance;
    }

    /**
     * The instance if one was made, else null. The logger writes no file without it.
     */
    static synchronized HPLogConfig peekInstance() {
        return instance;
    }

    /**
     * An empty or null e-mail leaves the log lines without a user.
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    String getUserEmail() {
        return userEmail;
    }

    File getLogFile() {
        return new File(new File(context.getFilesDir(), LOG_FOLDER), LOG_FILE_NAME);
    }
}

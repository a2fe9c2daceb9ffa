package com.hp.printosmobile.presentation.modules.menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.aaa.AAAManager;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobilelib.core.communications.remote.ApiClientFactory;
import com.hp.printosmobilelib.core.communications.remote.Preferences;
import com.hp.printosmobilelib.core.communications.remote.SessionManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import backendstandin.Backend;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * For the tests of the menu's screens: the backend stand-in on a free port with the data a test
 * writes (a signed-in user of users.json), the app pointed at it and signed in through its own
 * sign-in service, and waiting for the app's answers on the main thread.
 */
public final class MenuTestSupport {

    public static final String USER_NAME = "dana@example.com";
    public static final String PASSWORD = "dana-secret";
    public static final String USER = "{\"userName\": \"" + USER_NAME + "\", \"password\": \"" + PASSWORD + "\","
            + " \"user\": {\"userId\": \"user-1\", \"firstName\": \"Dana\", \"lastName\": \"Demo\","
            + " \"email\": \"" + USER_NAME + "\", \"primaryEmail\": \"" + USER_NAME + "\"}, \"context\": {\"id\": \"org-1\", \"name\": \"Demo Print Shop\","
            + " \"type\": \"PSP\"}}";

    private MenuTestSupport() {
    }

    /**
     * Writes each entry as dataDir/name.json (users.json is USER unless given), starts the backend,
     * points the server preference at it and signs the user in. The app's singletons of an
     * earlier test (they outlive Robolectric's application) are dropped first.
     */
    public static Backend startSignedIn(Path dataDir, Map<String, String> jsonFiles) throws IOException, InterruptedException {
        resetAppSingletons();
        Map<String, String> files = new HashMap<>(jsonFiles);
        files.putIfAbsent("users", "[" + USER + "]");
        for (Map.Entry<String, String> file : files.entrySet()) {
            Files.writeString(dataDir.resolve(file.getKey() + ".json"), file.getValue(), StandardCharsets.UTF_8);
        }
        Backend backend = Backend.start(0, dataDir);
        Context context = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        PrintOSPreferences.getInstance(context).setServerUrl(context, backend.url());
        PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", USER_NAME, "password", PASSWORD)).toBlocking().single();
        deliverCallbacksOnMainThread();
        // What the main screen does after sign-in: the user's details into the preferences.
        AAAManager.initUser();
        waitFor(() -> !PrintOSPreferences.getInstance(context).getUserEmail().isEmpty());
        return backend;
    }

    /**
     * On a device Retrofit calls back on the main thread (it finds the Dalvik VM and takes the main
     * looper's executor); on the JVM it calls back on OkHttp's threads. The app's Retrofit gets the
     * device's executor, so screens that set LiveData from a call's callback run as on a device.
     */
    private static void deliverCallbacksOnMainThread() {
        try {
            Field adapter = ApiClientFactory.class.getDeclaredField("apiAdapter");
            adapter.setAccessible(true);
            Retrofit retrofit = (Retrofit) adapter.get(PrintOSApplication.getApiServicesProvider().getApiClientFactory());
            Handler mainThread = new Handler(Looper.getMainLooper());
            Executor executor = mainThread::post;
            for (CallAdapter.Factory factory : retrofit.callAdapterFactories()) {
                if (factory.getClass().getName().equals("retrofit2.DefaultCallAdapterFactory")) {
                    Field callbackExecutor = factory.getClass().getDeclaredField("callbackExecutor");
                    callbackExecutor.setAccessible(true);
                    callbackExecutor.set(factory, executor);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main thread's work until the condition holds; fails after a minute (a loaded machine answers slowly). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the activity's window out at a phone's size, so lists create their rows, and returns the
     * TextView (or view holding one) that shows exactly this text, or null.
     */
    public static TextView findText(Activity activity, String text) {
        return findText(layout(activity.getWindow().getDecorView()), text);
    }

    public static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void resetAppSingletons() {
        try {
            for (Object[] singleton : new Object[][]{
                    {SessionManager.class, "instance"},
                    {Preferences.class, "instance"},
                    {PrintOSPreferences.class, "sSharedPrintOSPreferences"}}) {
                Field field = ((Class<?>) singleton[0]).getDeclaredField((String) singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

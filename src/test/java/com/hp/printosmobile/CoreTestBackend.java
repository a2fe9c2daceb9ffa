package com.hp.printosmobile;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobilelib.core.communications.remote.Preferences;
import com.hp.printosmobilelib.core.communications.remote.SessionManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import backendstandin.Backend;

/**
 * For the core's tests: the backend stand-in on a free port with the data a test writes, the app
 * pointed at it, and a user signed in through the app's own sign-in service.
 */
public final class CoreTestBackend {

    private CoreTestBackend() {
    }

    /**
     * Writes each entry as dataDir/name.json (users.json must hold the user), starts the backend,
     * points the server preference at it and signs the user in. Singletons of an earlier test,
     * which outlive Robolectric's application, are dropped first.
     */
    public static Backend startSignedIn(Path dataDir, Map<String, String> jsonFiles, String userName, String password)
            throws IOException {
        resetSingletons();
        for (Map.Entry<String, String> file : jsonFiles.entrySet()) {
            Files.writeString(dataDir.resolve(file.getKey() + ".json"), file.getValue(), StandardCharsets.UTF_8);
        }
        Backend backend = Backend.start(0, dataDir);
        Context context = ApplicationProvider.getApplicationContext();
        PrintOSPreferences.getInstance(context).setServerUrl(context, backend.url());
        PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", userName, "password", password)).toBlocking().single();
        return backend;
    }

    private static void resetSingletons() {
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

package com.hp.printosmobile.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.hp.printosmobile.data.local.PrintOSPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import backendstandin.Backend;

/**
 * The start command (not a test; surefire leaves the start package out): runs the app the way the
 * system does, under Robolectric. It starts the backend stand-in on stubs/backend/data, points the
 * server preference at it, launches the activity the manifest names as launcher and follows the
 * activities it starts, then saves target/start/screen.png and prints the texts on the screen.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    private static final Duration SETTLE_TIME = Duration.ofSeconds(3);

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0, Path.of("stubs/backend/data"));
        Context context = ApplicationProvider.getApplicationContext();
        // What androidx.startup's provider does on a device; Robolectric runs no content providers.
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        PrintOSPreferences.getInstance(context).setServerUrl(context, backend.url());
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(launcher, 0);
        if (launchers.isEmpty()) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        String launcherName = launchers.get(0).activityInfo.name;
        System.out.println("START launcher activity: " + launcherName);
        launcher.setClassName(context, launcherName);

        Activity activity = launch(launcher);
        // Like the system: while the screen on top finishes and has started another, show that one.
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && activity.isFinishing()) {
            System.out.println("START next activity: " + next.getComponent().getClassName());
            activity = launch(next);
        }

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + ": " + png.getPath());
        System.out.println("START texts on screen (" + activity.getClass().getSimpleName() + "):");
        printTexts(root);
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
        settle();
        return controller.get();
    }

    /** Runs the main thread's due and delayed work while the app's requests come back. */
    private static void settle() throws InterruptedException {
        long end = System.nanoTime() + SETTLE_TIME.toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void printTexts(View view) {
        // Only what is on the screen: shown, and not scrolled out of it (like a pager's next page).
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

/*
 * Checks that the splash screen hands over to the sign-in screen after its set duration, and that
 * sign-in shows the Backend's counts. The Backend starts with three organizations, four devices
 * and two users. The test advances the main looper's clock by the splash duration and builds
 * LoginActivity from the intent the splash started. It then reads the count in each numbers tab.
 */
package com.hp.printosmobile.presentation.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import backendstandin.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Only the length of each list matters here: 3 organizations, 4 devices and 2 users.
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), Map.of(
                "organizations", "[{\"id\": \"o1\"}, {\"id\": \"o2\"}, {\"id\": \"o3\"}]",
                "devices", "[{\"serialNumber\": \"d1\"}, {\"serialNumber\": \"d2\"},"
                        + " {\"serialNumber\": \"d3\"}, {\"serialNumber\": \"d4\"}]",
                "users", "[{\"userName\": \"a@example.com\", \"password\": \"pa\"},"
                        + " {\"userName\": \"b@example.com\", \"password\": \"pb\"}]"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void splashLeadsToSignInShowingTheServersCounts() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the paused main looper's clock forward by exactly the splash duration, running any
        // work posted for that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DURATION_MILLIS));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started sign-in.
        assertTrue(splash.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Waits until the devices tab shows 4, then reads the other two counts directly.
        StartTestSupport.waitFor(() -> "4".equals(countShown(login, LoginActivity.NumbersTab.DEVICES)));
        assertEquals("3", countShown(login, LoginActivity.NumbersTab.ORGANIZATIONS));
        assertEquals("2", countShown(login, LoginActivity.NumbersTab.USERS));
    }

    /**
     * Reads the tab at numbersTab.ordinal(), so the enum's order must match the tab order. A tab
     * without a custom view would fail here with a NullPointerException.
     */
    private static String countShown(LoginActivity login, LoginActivity.NumbersTab numbersTab) {
        TabLayout tabs = login.findViewById(R.id.tl_numbers);
        TextView count = tabs.getTabAt(numbersTab.ordinal()).getCustomView().findViewById(R.id.tv_count);
        return count.getText().toString();
    }
}

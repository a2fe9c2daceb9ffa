/*
 * Verifies the state distribution screen for one Indigo press. The Backend gets state periods for
 * two presses, and the screen is started for SN-IND-1. The HTML loaded into its WebView is checked
 * for which states appear and in what order. Periods are placed a few minutes before the current
 * instant, and the Backend computes the distribution from them.
 */
package com.hp.printosmobile.presentation.modules.statedistribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.DevicesTestSupport;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;

import backendstandin.Backend;

/**
 * An Indigo press's state distribution for today, computed by the backend from the press's
 * state periods and drawn as bars, the longest state first; a state the app does not know is left
 * out.
 */
@RunWith(RobolectricTestRunner.class)
public class StateDistributionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    @After
    public void stopBackend() {
        // The Backend is started inside the test, so it is still null if the test failed before
        // that point.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void todaysStatesOfThePressAreDrawnLongestFirst() throws Exception {
        // A single instant anchors every period, so each period ends exactly where the next
        // begins.
        Instant now = Instant.now();
        // For SN-IND-1, WARMING_UP lasts 1 minute, PRINTING 6 minutes, and READY 2 minutes and is
        // still running (null end). SN-IND-2 has a running ERROR period. Printing, at 6 minutes,
        // is the longest state, so it must come before Ready.
        String periods = "["
                + period("SN-IND-1", "READY", now.minus(2, ChronoUnit.MINUTES), null) + ","
                + period("SN-IND-1", "PRINTING", now.minus(8, ChronoUnit.MINUTES), now.minus(2, ChronoUnit.MINUTES)) + ","
                + period("SN-IND-1", "WARMING_UP", now.minus(9, ChronoUnit.MINUTES), now.minus(8, ChronoUnit.MINUTES)) + ","
                + period("SN-IND-2", "ERROR", now.minus(5, ChronoUnit.MINUTES), null) + "]";
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of("device_state_periods", periods));
        FragmentActivity host = DevicesTestSupport.host();

        DeviceViewModel press = new DeviceViewModel();
        press.setSerialNumber("SN-IND-1");
        press.setName("Indigo 12000");
        // Starts the screen from the host with the press, the Indigo unit, two false flags and the
        // org id.
        StateDistributionActivity.startActivity(host, press, BusinessUnitEnum.INDIGO_PRESS, false, false, "org-1");
        StateDistributionActivity activity = DevicesTestSupport.launchStarted(StateDistributionActivity.class);

        WebView bars = activity.findViewById(R.id.state_distribution_web_view);
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, so a non-null
        // value means the bars have been loaded.
        DevicesTestSupport.waitFor(() -> shadowOf(bars).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(bars).getLastLoadDataWithBaseURL().data;
        assertEquals("Indigo 12000", ((TextView) activity.findViewById(R.id.press_name_text_view)).getText().toString());
        assertTrue(html, html.contains("Printing") && html.contains("Ready"));
        // The order in the HTML is the drawing order: Printing (6 minutes) before Ready (2
        // minutes).
        assertTrue(html, html.indexOf("Printing") < html.indexOf("Ready"));
        // The other press's error and the unknown state are not drawn.
        assertFalse(html, html.contains("WARMING") || html.contains("Error"));
        // Once data has been drawn, the no-data text stays GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_text_view).getVisibility());
    }

    /**
     * Builds one period as JSON. Instant.toString gives ISO-8601 text, and a null end is written
     * as JSON null, which marks a period that is still running.
     */
    private static String period(String serial, String state, Instant from, Instant to) {
        return "{\"serialNumber\": \"" + serial + "\", \"state\": \"" + state + "\", \"from\": \"" + from + "\", \"to\": "
                + (to == null ? "null" : "\"" + to + "\"") + "}";
    }
}

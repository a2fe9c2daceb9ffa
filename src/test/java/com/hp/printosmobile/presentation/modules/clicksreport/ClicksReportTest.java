/*
 * Checks the clicks report for INDIGO_PRESS with two selected devices, SN-1 and SN-2. Click types,
 * English messages and click records are written to the backend, and the report is opened from a
 * host activity. The first test reads this month's aggregated SRA3 impressions, then gives the
 * report a settings result asking for total printed impressions. The second test has clicks only
 * for an unselected press and expects the error layout with its retry button. Each test starts its
 * own backend through open, and tearDown stops it.
 */
package com.hp.printosmobile.presentation.modules.clicksreport;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.device;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.startedScreen;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

import backendstandin.Backend;

/**
 * The clicks report as the analyze tab's clicks panel opens it (through MainActivity's
 * onClicksReportClicked): the chosen format's months, the latest month's impressions, the switch
 * to total printed impressions from the settings screen, and the error when there are no clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class ClicksReportTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * One click record per serial, month, format and click type; tpi and agg are the two
     * impression counts the report can show.
     */
    private static String click(String serial, LocalDate month, String format, String type, int tpi, int agg) {
        return "{\"serialNumber\": \"" + serial + "\", \"year\": " + month.getYear() + ", \"month\": " + month.getMonthValue()
                + ", \"format\": \"" + format + "\", \"clickType\": \"" + type + "\", \"tpi\": " + tpi + ", \"agg\": " + agg + "}";
    }

    private ClicksReportActivity open(String clicks) throws Exception {
        // CMYK is aggregated and Spot color is not. The messages give the titles for SRA3,
        // Aggregated_Impressions and Total_Printing_Impressions.
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files(
                "clicks", clicks,
                "clickTypes", "[{\"name\": \"CMYK\", \"isAgg\": true}, {\"name\": \"Spot color\", \"isAgg\": false}]",
                "localization", "[{\"locale\": \"en\", \"messages\": [{\"msgId\": \"SRA3\", \"msgText\": \"SRA3 sheets\"},"
                        + " {\"msgId\": \"Aggregated_Impressions\", \"msgText\": \"Aggregated\"},"
                        + " {\"msgId\": \"Total_Printing_Impressions\", \"msgText\": \"Total printed\"}]}]"));
        // Only SN-1 and SN-2 are selected, so clicks from any other serial are not counted.
        AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + device("SN-1", "Press One", "IndigoPress", "HP Indigo 12000") + ","
                        + device("SN-2", "Press Two", "IndigoPress", "HP Indigo 12000") + "]");
        Activity host = AnalyzeTestSupport.host();
        ClicksReportActivity.Companion.startClicksReportActivity(host);
        return startedScreen(host, ClicksReportActivity.class).get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theLatestMonthsAggregatedImpressionsThenTheTotalPrintedOnesFromTheSettings() throws Exception {
        LocalDate now = LocalDate.now();
        LocalDate before = now.minusMonths(1);
        // This month's agg: SN-1 CMYK 100 + Spot 0 + SN-2 50 = 150. This month's tpi: 100 + 20 +
        // 50 = 170. Last month's 300 and SN-9's 1000 are excluded.
        ClicksReportActivity report = open("["
                + click("SN-1", now, "SRA3", "CMYK", 100, 100) + "," + click("SN-1", now, "SRA3", "Spot color", 20, 0) + ","
                + click("SN-2", now, "SRA3", "CMYK", 50, 50) + ","
                + click("SN-1", before, "SRA3", "CMYK", 300, 300) + ","
                // a press outside the filter
                + click("SN-9", now, "SRA3", "CMYK", 1000, 1000) + "]");

        waitUntil("the latest month", () -> text(report, R.id.impressions_label_text_view).length() > 0);
        // The title joins the localized impression kind and the localized format.
        assertEquals("Aggregated, SRA3 sheets", text(report, R.id.graph_title));
        assertEquals("150 impressions this month", text(report, R.id.impressions_label_text_view));
        // This month is not over: its expected total is shown.
        assertEquals(View.VISIBLE, report.findViewById(R.id.expected_text_view).getVisibility());

        // The settings screen answers: total printed impressions of the same format.
        report.findViewById(R.id.toolbar_layout).findViewById(R.id.settings_button).performClick();
        ShadowActivity.IntentForResult settings = null;
        // Polls for up to a minute, settling the app each round until the settings start is
        // recorded.
        long end = System.currentTimeMillis() + 60000;
        while (settings == null && System.currentTimeMillis() < end) {
            AnalyzeTestSupport.settle();
            // Earlier starts (the report's own) are recorded too: the settings screen is the last.
            for (ShadowActivity.IntentForResult next = shadowOf(report).getNextStartedActivityForResult(); next != null;
                 next = shadowOf(report).getNextStartedActivityForResult()) {
                if (ClicksReportSettingsActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                    settings = next;
                }
            }
        }
        assertNotNull("the settings screen was opened", settings);
        // The result carries the extras the report acts on: arg_is_tpi true and arg_format SRA3.
        Intent result = new Intent().putExtra("arg_is_tpi", true).putExtra("arg_format", "SRA3");
        shadowOf(report).receiveResult(settings.intent, Activity.RESULT_OK, result);

        waitUntil("the total printed impressions", () -> text(report, R.id.graph_title).startsWith("Total printed"));
        // Total printed for this month is 170, as traced above.
        assertEquals("170 impressions this month", text(report, R.id.impressions_label_text_view));
    }

    @Test
    public void pressesWithoutClicksShowTheErrorWithItsRetry() throws Exception {
        // SN-9 is not among the selected presses, so they have no clicks and the report shows its
        // error.
        ClicksReportActivity report = open("[" + click("SN-9", LocalDate.now(), "SRA3", "CMYK", 10, 10) + "]");

        View error = report.findViewById(R.id.error_layout);
        waitUntil("the error", () -> error.getVisibility() == View.VISIBLE);
        assertNotNull(error.findViewById(R.id.retry_button));
        assertTrue(error.findViewById(R.id.retry_button).isShown());
    }
}

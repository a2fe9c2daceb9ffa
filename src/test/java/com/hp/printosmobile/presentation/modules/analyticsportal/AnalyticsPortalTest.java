/*
 * Checks the numbers the analytics portal shows for weekly sessions and the monthly ratio. Records
 * are built with the point helper, the user is signed in through AnalyzeTestSupport, and the
 * portal is opened from a host activity. The shown values are read for all units, then after
 * pressing the Latex button. There is no @Before: the test starts its own backend, and tearDown
 * stops it.
 */
package com.hp.printosmobile.presentation.modules.analyticsportal;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.startedScreen;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.textOf;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backendstandin.Backend;

/**
 * The analytics portal as MainActivity opens it (moveToAnalyticsPortal): the monthly active users'
 * highest share, the weekly sessions' averages, for all business units and then for Latex only.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsPortalTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds one JSON record per graph, unit, date and series. The value is a double, so 20 is
     * written as 20.0.
     */
    private static String point(String graph, String businessUnit, LocalDate day, String series, double value) {
        return "{\"graph\": \"" + graph + "\", \"businessUnit\": \"" + businessUnit + "\", \"date\": \"" + day + "\","
                + " \"series\": \"" + series + "\", \"value\": " + value + "}";
    }

    @Test
    public void usageGraphsForAllBusinessUnitsThenForLatex() throws Exception {
        LocalDate today = LocalDate.now();
        StringBuilder records = new StringBuilder("[");
        // Weeks 1 to 5 back: IndigoPress mobile 10, 20, 30, 40, 50; LatexPrinter mobile always 2;
        // IndigoPress web always 4.
        for (int week = 1; week <= 5; week++) {
            LocalDate day = today.minusWeeks(week);
            records.append(point("weeklysessions", "IndigoPress", day, "Mobile", 10 * week)).append(',')
                    .append(point("weeklysessions", "LatexPrinter", day, "Mobile", 2)).append(',')
                    .append(point("weeklysessions", "IndigoPress", day, "Web", 4)).append(',');
        }
        records.append(point("mdaumau", "IndigoPress", today.minusDays(2), "Ratio", 30)).append(',')
                .append(point("mdaumau", "LatexPrinter", today.minusDays(2), "Ratio", 10)).append(',')
                .append(point("mdaumau", "LatexPrinter", today.minusDays(1), "Ratio", 25)).append(',')
                // before the period the portal shows
                .append(point("mdaumau", "LatexPrinter", today.minusYears(1), "Ratio", 90)).append(']');
        backend = AnalyzeTestSupport.signIn(dataDir.getRoot().toPath(), files("analytics", records.toString()));

        Activity host = AnalyzeTestSupport.host();
        AnalyticsPortalActivity.startActivity(host, null);
        AnalyticsPortalActivity portal = startedScreen(host, AnalyticsPortalActivity.class).get();
        View root = portal.getWindow().getDecorView();

        // Weekly sessions: the mean of the last four weeks; Indigo and Latex mobile sessions add up.
        waitUntil("the weekly sessions", () -> textOf(root, R.id.tv_mobile_value).length() > 0);
        // Weeks 1 to 4 only: IndigoPress (10+20+30+40)/4 = 25 plus LatexPrinter 2 gives 27; week
        // 5's 50 is left out. Web sessions average 4.
        assertEquals("27", textOf(root, R.id.tv_mobile_value));
        assertEquals("4", textOf(root, R.id.tv_web_value));
        // The monthly ratio's highest day: 30 + 10 two days ago.
        waitUntil("the monthly users", () -> textOf(root, R.id.tv_highest_percentage).length() > 0);
        assertEquals("40%", textOf(root, R.id.tv_highest_percentage));

        // For Latex alone the highest ratio is yesterday's 25 and the lowest is 10 two days ago;
        // the year-old 90 falls outside the period. Mobile sessions are 2.
        portal.findViewById(R.id.button_latex).performClick();
        // The test waits for both values to change, since right after the click the all-units
        // numbers can still be shown.
        waitUntil("Latex's graphs", () -> "25%".equals(textOf(root, R.id.tv_highest_percentage))
                && "2".equals(textOf(root, R.id.tv_mobile_value)));
        assertEquals("10%", textOf(root, R.id.tv_lowest_percentage));
        assertEquals("2", textOf(root, R.id.tv_mobile_value));
    }
}

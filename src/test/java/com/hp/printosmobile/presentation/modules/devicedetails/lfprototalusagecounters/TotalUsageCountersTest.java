/*
 * Loads total usage counters through LFProTotalUsageCountersViewModel, as the card does, from the
 * backend's total_usage_counters file. The result is handed to LFProTotalUsageCountersActivity,
 * and the tests check its values and the shared CSV report. The view model comes from the app's
 * factory on a host activity, and init followed by waiting on its LiveData gives the loaded model.
 * On success, the download click starts a chooser wrapping a share intent whose stream names a
 * file under cacheDir/reports. On failure, a toast appears, the button stays enabled and no
 * activity starts.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.lfprototalusagecounters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.DevicesTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backendstandin.Backend;

/**
 * A Latex printer's total usage counters, loaded the way its card loads them, shown on the
 * counters screen, and the full report shared as a CSV file.
 */
@RunWith(RobolectricTestRunner.class)
public class TotalUsageCountersTest {

    /**
     * Two printers. SN-LX-1 has inks C 1200.5 and M 800.25, which sum to the 2000.75 ink usage
     * checked below; SN-LX-2 is the record removed in the failure test.
     */
    private static final String COUNTERS = "[{\"serialNumber\": \"SN-LX-1\", \"paperAreaSqm\": 1250.5,"
            + " \"paperLengthM\": 830.25, \"inks\": {\"C\": 1200.5, \"M\": 800.25}},"
            + " {\"serialNumber\": \"SN-LX-2\", \"paperAreaSqm\": 1, \"paperLengthM\": 1, \"inks\": {\"K\": 5}}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void countersOfThePrinterAreShownAndTheFullReportIsShared() throws Exception {
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of("total_usage_counters", COUNTERS));
        FragmentActivity host = DevicesTestSupport.host();

        LFProTotalUsageCountersViewModel cardModel = new ViewModelProvider(host, PrintOSApplication.getViewModelFactory())
                .get(LFProTotalUsageCountersViewModel.class);
        // "Metric" is passed as the unit setting; the values expected below are in ml and m.
        cardModel.init("SN-LX-1", "Metric");
        DevicesTestSupport.waitFor(() -> cardModel.getTotalUsageCountersModel().getValue() != null);
        LFProTotalUsageCountersModel counters = cardModel.getTotalUsageCountersModel().getValue();
        // The delta of 0.001 absorbs rounding in the double sum 1200.5 + 800.25.
        assertEquals(2000.75, counters.getInkUsage(), 0.001);

        LFProTotalUsageCountersActivity.Companion.startActivity(host, "SN-LX-1", "Latex 700", counters);
        LFProTotalUsageCountersActivity activity = DevicesTestSupport.launchStarted(LFProTotalUsageCountersActivity.class);
        // Screen values are expected with a thousands separator and two decimals, so 1250.5 reads
        // "1,250.50".
        assertEquals("2,000.75 ml", text(activity, R.id.tv_ink_consumption_value));
        assertEquals("1,250.50", text(activity, R.id.tv_paper_area_value));
        assertEquals("830.25", text(activity, R.id.tv_paper_length_value));
        RecyclerView inks = activity.findViewById(R.id.rv_inks);
        assertEquals(2, inks.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_download).performClick();
        // peek leaves the intent in place, so getNextStartedActivity on the next line can take it.
        DevicesTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser, and the share intent sits inside it under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri report = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(report);
        // The shared address names the file the app stored among its cached reports.
        String csv = new String(Files.readAllBytes(new File(new File(activity.getCacheDir(), "reports"),
                report.getLastPathSegment()).toPath()), StandardCharsets.UTF_8);
        // CSV lines hold name, value and unit. Values keep their plain form, 1200.5, unlike the
        // formatted screen text.
        assertTrue(csv, csv.contains("ink C,1200.5,ml"));
        assertTrue(csv, csv.contains("paper length,830.25,m"));
    }

    @Test
    public void aFullReportThatCannotBeDownloadedIsReportedAndTheDownloadCanBeTriedAgain() throws Exception {
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of("total_usage_counters", COUNTERS));
        FragmentActivity host = DevicesTestSupport.host();
        LFProTotalUsageCountersViewModel cardModel = new ViewModelProvider(host, PrintOSApplication.getViewModelFactory())
                .get(LFProTotalUsageCountersViewModel.class);
        cardModel.init("SN-LX-2", "Metric");
        DevicesTestSupport.waitFor(() -> cardModel.getTotalUsageCountersModel().getValue() != null);
        LFProTotalUsageCountersActivity.Companion.startActivity(host, "SN-LX-2", "Latex 300",
                cardModel.getTotalUsageCountersModel().getValue());
        LFProTotalUsageCountersActivity activity = DevicesTestSupport.launchStarted(LFProTotalUsageCountersActivity.class);
        View download = activity.findViewById(R.id.tv_download);

        // The server no longer holds the printer's counters: it answers the report with "not found".
        backend.store().remove("total_usage_counters", "serialNumber", "SN-LX-2");
        download.performClick();
        // The toast count grows across the test, so the second failure below waits for 2.
        DevicesTestSupport.waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(activity.getString(R.string.default_error), ShadowToast.getTextOfLatestToast());
        assertTrue(download.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_loading).getVisibility());

        // The server can't be reached at all.
        backend.stop();
        backend = null;
        download.performClick();
        DevicesTestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(download.isEnabled());
        // No chooser was started, so nothing was shared after the failures.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void aFullReportThatCannotBeSavedIsReportedAndTheDownloadCanBeTriedAgain() throws Exception {
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of("total_usage_counters", COUNTERS));
        FragmentActivity host = DevicesTestSupport.host();
        LFProTotalUsageCountersViewModel cardModel = new ViewModelProvider(host, PrintOSApplication.getViewModelFactory())
                .get(LFProTotalUsageCountersViewModel.class);
        cardModel.init("SN-LX-1", "Metric");
        DevicesTestSupport.waitFor(() -> cardModel.getTotalUsageCountersModel().getValue() != null);
        LFProTotalUsageCountersActivity.Companion.startActivity(host, "SN-LX-1", "Latex 700",
                cardModel.getTotalUsageCountersModel().getValue());
        LFProTotalUsageCountersActivity activity = DevicesTestSupport.launchStarted(LFProTotalUsageCountersActivity.class);
        View download = activity.findViewById(R.id.tv_download);

        // The phone can't store the report: where the reports folder goes, a file stands.
        assertTrue(new File(activity.getCacheDir(), "reports").createNewFile());
        download.performClick();
        DevicesTestSupport.waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(activity.getString(R.string.default_error), ShadowToast.getTextOfLatestToast());
        assertTrue(download.isEnabled());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /**
     * Reads the text of the TextView with the given id on the activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

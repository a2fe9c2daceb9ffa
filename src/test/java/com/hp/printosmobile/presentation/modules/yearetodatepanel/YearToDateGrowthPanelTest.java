/*
 * Tests the year-to-date growth panel inside the analyze fragment. Each test signs in to a backend
 * seeded with print volume, empty KPI metadata and a mobile version configuration naming the
 * equipment types that support the year-to-date graph. It then runs the version check, selects the
 * Indigo business unit with two presses, and shows the fragment. The tests check the panel's
 * total, percentage text and colour, the click event it posts on the default bus, and the cases
 * where the panel stays hidden or is not in the view at all.
 */
package com.hp.printosmobile.presentation.modules.yearetodatepanel;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.find;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.impressions;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.device;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.settle;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;
import com.hp.printosmobile.presentation.modules.pspanalyze.PSPAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.events.YearToDatePanelClickedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backendstandin.Backend;

/**
 * The year-to-date growth panel of the analyze tab: this year's volume of the selected presses so
 * far against the same time last year, opening its breakdown; and when it stays out.
 */
@RunWith(RobolectricTestRunner.class)
public class YearToDateGrowthPanelTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;
    /**
     * Filled by onClicked while this test object is registered on the default event bus.
     */
    private final List<YearToDatePanelClickedEvent> clicks = new ArrayList<>();

    /**
     * Volumes are dated on the first day of each year, so they fall within the year so far for
     * both this year and last year whatever today's date is.
     */
    private static final LocalDate THIS_YEAR = LocalDate.now().withDayOfYear(1);
    private static final LocalDate LAST_YEAR = THIS_YEAR.minusYears(1);
    /**
     * Both presses are of type IndigoPress. That is the selected filter, and it is the type the
     * support setting must name for the panel to exist.
     */
    private static final String PRESSES = "[" + device("SN-1", "Press One", "IndigoPress", "HP Indigo 12000") + ","
            + device("SN-2", "Press Two", "IndigoPress", "HP Indigo 12000") + "]";

    @Subscribe
    public void onClicked(YearToDatePanelClickedEvent event) {
        clicks.add(event);
    }

    @After
    public void tearDown() {
        // Only the click test registers this object, so it is unregistered only when registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        backend.stop();
    }

    private PSPAnalyzeFragment show(String printVolume, String supported) throws Exception {
        // A new folder for each call gives a second sign-in within the same test its own data.
        backend = AnalyzeTestSupport.signIn(dataDir.newFolder().toPath(), files("printVolume", printVolume, "kpi_metadata", "[]",
                "mobile_version", "[{\"configuration\": {\"ytdGraphSupportedEquipments\": \"" + supported + "\"}}]"));
        StartTestSupport.runVersionCheck();
        BusinessUnitViewModel indigo = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS, PRESSES);
        return AnalyzeTabs.showPspAnalyze(indigo);
    }

    @Test
    public void showsThisYearsVolumeAndItsGrowthAndOpensTheBreakdown() throws Exception {
        // SN-1 and SN-2 give 1200 + 300 = 1500 this year against 1000 last year, and (1500 - 1000)
        // / 1000 = +50%. If SN-9's 5000 were counted, the total would read 6,500.
        PSPAnalyzeFragment fragment = show("[" + impressions("SN-1", THIS_YEAR, 1200) + "," + impressions("SN-2", THIS_YEAR, 300) + ","
                + impressions("SN-1", LAST_YEAR, 1000) + ","
                // a press outside the filter
                + impressions("SN-9", THIS_YEAR, 5000) + "]", "IndigoPress");
        YearToDateGrowthPanel panel = find(fragment.requireView(), YearToDateGrowthPanel.class);
        waitUntil("the year to date", () -> panel.getVisibility() == View.VISIBLE);

        assertEquals("1,500", panel.impressionsTextView.getText().toString());
        assertEquals("+50%", panel.percentageTextView.getText().toString());
        // Growth is shown in the c53 colour.
        assertEquals(ContextCompat.getColor(panel.getContext(), R.color.c53), panel.percentageTextView.getCurrentTextColor());

        // Registering only now means only the two taps below can be recorded.
        EventBus.getDefault().register(this);
        panel.ytdGrowthPanel.performClick();
        // A second tap while it is disabled opens nothing more.
        panel.ytdGrowthPanel.performClick();
        // Lets the posted events be delivered before they are counted.
        settle();
        assertEquals(1, clicks.size());
        assertEquals(BusinessUnitEnum.INDIGO_PRESS, clicks.get(0).getBusinessUnitViewModel().getBusinessUnit());
    }

    @Test
    public void aDropIsShownInRed() throws Exception {
        // This year's 750 against last year's 1000 is (750 - 1000) / 1000 = -25%. Last year's
        // volume comes from SN-2, which is still inside the filter.
        PSPAnalyzeFragment fragment = show("[" + impressions("SN-1", THIS_YEAR, 750) + "," + impressions("SN-2", LAST_YEAR, 1000) + "]",
                "IndigoPress");
        YearToDateGrowthPanel panel = find(fragment.requireView(), YearToDateGrowthPanel.class);
        waitUntil("the year to date", () -> panel.getVisibility() == View.VISIBLE);

        assertEquals("-25%", panel.percentageTextView.getText().toString());
        // A drop is shown in the c58c colour.
        assertEquals(ContextCompat.getColor(panel.getContext(), R.color.c58c), panel.percentageTextView.getCurrentTextColor());
    }

    @Test
    public void withoutLastYearsVolumeThePanelStaysHiddenAndWithoutSupportItIsNotThere() throws Exception {
        // Without any volume last year there is no base for a percentage.
        PSPAnalyzeFragment fragment = show("[" + impressions("SN-1", THIS_YEAR, 750) + "]", "IndigoPress");
        YearToDateGrowthPanel panel = find(fragment.requireView(), YearToDateGrowthPanel.class);
        // The answer came (the panel holds this year's values) but it stays hidden.
        waitUntil("the year to date", panel::isValidViewModel);
        // Lets any late visibility change happen before the panel is checked as hidden.
        settle();
        assertEquals(View.GONE, panel.getVisibility());

        // The first backend is stopped before signing in again; tearDown stops the second one.
        backend.stop();
        // ScitexPress does not match the IndigoPress presses, so even with volume in both years
        // the panel is not added to the view at all.
        PSPAnalyzeFragment unsupported = show("[" + impressions("SN-1", THIS_YEAR, 750) + "," + impressions("SN-1", LAST_YEAR, 500) + "]",
                "ScitexPress");
        assertNull(find(unsupported.requireView(), YearToDateGrowthPanel.class));
    }
}

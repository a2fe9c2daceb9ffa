package com.hp.printosmobile.presentation.modules.pspanalyze;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.jobs.JobsActivity;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProAnalyzeFragment;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The analyze tabs as MainActivity's pager drives them (in a plain activity, so a test sets the
 * business unit and the data directly; AnalyzeTabInMainTest goes through the main screen itself):
 * the fragment added, the business unit handed to it, and the tab selected.
 * Also the records the analyze tests write for the backend stand-in.
 */
public final class AnalyzeTabs {

    private AnalyzeTabs() {
    }

    /** Hosts an analyze tab, as MainActivity's pager does. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /** The activity hosting the tab shown last. */
    public static HostActivity host;

    /**
     * The PSP analyze tab for the business unit as MainActivity drives it: the unit selected
     * (onBusinessUnitSelected), the jobs period of the last two weeks (updateProductionData), then
     * the tab selected (loadScreen with the jobs bundle).
     */
    public static PSPAnalyzeFragment showPspAnalyze(BusinessUnitViewModel businessUnit) {
        enableClicks();
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        PrintOSPreferences.getInstance(host).saveSelectedBusinessUnit(businessUnit.getBusinessUnit());
        PSPAnalyzeFragment fragment = PSPAnalyzeFragment.newInstance(false, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onBusinessUnitSelected(BusinessUnitManager.getInstance().getBusinessUnitViewModel());

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, JobsActivity.TimePeriod.TWO_WEEKS.getOffset());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date start = calendar.getTime();
        Date end = Calendar.getInstance().getTime();
        Bundle jobsBundle = new Bundle();
        fragment.updateStartAndEndDate(start, end);
        JobsActivity.updateStartAndEndDate(jobsBundle, start, end);
        fragment.updateJobsBundle(jobsBundle);

        fragment.loadScreen(jobsBundle);
        return fragment;
    }

    /** The LF analyze tab as MainActivity drives it: the unit selected, then the tab selected. */
    public static LFProAnalyzeFragment showLfAnalyze(BusinessUnitViewModel businessUnit) {
        enableClicks();
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        PrintOSPreferences.getInstance(host).saveSelectedBusinessUnit(businessUnit.getBusinessUnit());
        LFProAnalyzeFragment fragment = LFProAnalyzeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onBusinessUnitSelected(businessUnit);
        fragment.loadScreen(businessUnit, true);
        return fragment;
    }

    /**
     * ButterKnife's click listeners ignore clicks until the main looper has run the re-enabling
     * it posts after a click (one flag for all views); a test's looper ends with the test, so a
     * click at the end of an earlier test could leave it off.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first view of the type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        List<T> found = AnalyzeTestSupport.viewsOf(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** kpi_metadata.json: the KPIs of a business unit with their maximum scores (name, weight...). */
    public static String kpiMetadata(String businessUnit, Object... nameAndWeight) {
        StringBuilder kpis = new StringBuilder();
        for (int i = 0; i + 1 < nameAndWeight.length; i += 2) {
            kpis.append(i == 0 ? "" : ", ").append("\"").append(nameAndWeight[i]).append("\": {\"name\": \"")
                    .append(nameAndWeight[i]).append("\", \"valueHandle\": \"VALUE\", \"text\": \"VALUE\", \"scoreWeight\": ")
                    .append(nameAndWeight[i + 1]).append("}");
        }
        return "{\"businessUnit\": \"" + businessUnit + "\", \"kpis\": {" + kpis + "}}";
    }

    /** A press's week (weeks.json) starting on the day, with its points and KPIs (scorable JSON). */
    public static String week(String serial, LocalDate start, int points, String state, String... scorables) {
        return "{\"serialNumber\": \"" + serial + "\", \"uiStartDate\": \"" + start + "\", \"uiEndDate\": \"" + start.plusDays(6)
                + "\", \"weeklyPoints\": " + points + ", \"kpiScoreState\": \"" + state + "\", \"scorables\": ["
                + String.join(", ", scorables) + "]}";
    }

    /** A KPI's score in a week, with its explanation items (JSON) if any. */
    public static String scorable(String name, double score, int value, String state, String... explanationItems) {
        return "{\"name\": \"" + name + "\", \"score\": " + score + ", \"value\": " + value + ", \"kpiScoreState\": \"" + state
                + "\", \"kpiScoreTrend\": \"INCREASE\", \"kpiExplanationItems\": [" + String.join(", ", explanationItems) + "]}";
    }

    /** An explanation item with one property. */
    public static String explanationItem(String name, String property, double value) {
        return "{\"name\": \"" + name + "\", \"properties\": [{\"name\": \"" + property + "\", \"value\": " + value + "}]}";
    }

    /** An Indigo job (indigo_jobs.json) that ended days ago. */
    public static String indigoJob(String id, String serial, int daysAgo) {
        return "{\"jobId\": \"" + id + "\", \"jobName\": \"Job " + id + "\", \"pressName\": \"Press " + serial + "\", \"serialNumber\": \""
                + serial + "\", \"copies\": 1, \"printAttempts\": 1, \"impressions\": 100, \"failures\": 0,"
                + " \"netPrintingTimePercent\": 0.9, \"endTime\": \"" + daysAgo(daysAgo) + "\"}";
    }

    /** A Scitex job (scitex_jobs.json) that ended days ago. */
    public static String scitexJob(String name, String serial, int daysAgo) {
        String end = daysAgo(daysAgo);
        return "{\"jobName\": \"" + name + "\", \"machineSN\": \"" + serial + "\", \"jobStart\": \"" + end + "\", \"jobEnd\": \"" + end
                + "\", \"jobPrintDuration\": 95, \"totalSQM\": 1000, \"printedBoards\": 40}";
    }

    /** A press's impressions on a day (printVolume.json, kpiEvents.json for the print volume). */
    public static String impressions(String serial, LocalDate day, int impressions) {
        return "{\"serialNumber\": \"" + serial + "\", \"date\": \"" + day + "\", \"impressions\": " + impressions + "}";
    }

    /** Now moved back by whole days, as the data's ISO-8601 UTC text. */
    public static String daysAgo(int days) {
        return Instant.now().minus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString();
    }
}

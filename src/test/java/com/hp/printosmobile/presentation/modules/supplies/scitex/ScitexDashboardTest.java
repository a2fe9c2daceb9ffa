package com.hp.printosmobile.presentation.modules.supplies.scitex;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesCategoriesSummaryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backendstandin.Backend;

@RunWith(RobolectricTestRunner.class)
public class ScitexDashboardTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = ScitexTestSupport.signIn(dataDir.getRoot().toPath());
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theDashboardShowsTheCategoriesOfTheSite() throws Exception {
        PrintOSPreferences.getInstance().setSelectedScitexSiteId(ScitexTestSupport.ROME);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ScitexSuppliesCategoriesSummaryActivity.Companion.startActivity(launcher, "Rome");
        ScitexSuppliesCategoriesSummaryActivity dashboard = SuppliesTestSupport.openNext(launcher, ScitexSuppliesCategoriesSummaryActivity.class);
        try {
            waitFor(dashboard, () -> texts(dashboard).contains("Cyan ink 5L"));
        } finally {
            System.out.println("TEXTS " + texts(dashboard));
            for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
                System.out.println("LOG " + item.type + " " + item.tag + " " + item.msg + " " + item.throwable);
            }
        }
    }
}

package com.hp.printosmobile.presentation.modules.oee;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.DevicesTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backendstandin.Backend;

/**
 * The OEE calculator, opened the way the menu opens it, computes the weekly revenue and
 * what a boosted availability adds as the user moves the sliders.
 */
@RunWith(RobolectricTestRunner.class)
public class OEECalculatorActivityTest {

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
    public void revenueFollowsTheHoursAvailabilityAndBoost() throws Exception {
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of());
        android.app.Activity menu = DevicesTestSupport.host();
        menu.startActivity(new Intent(menu, OEECalculatorActivity.class));
        OEECalculatorActivity calculator = DevicesTestSupport.launchStarted(OEECalculatorActivity.class);

        // Series 4 commercial (3450 sheets an hour), 8 hours, 5 days, 0.1 a sheet, 80% available.
        TextView weekly = calculator.findViewById(R.id.weekly_revenue_text);
        TextView additional = calculator.findViewById(R.id.additional_to_weekly_revenue_text);
        assertEquals("$11,040", weekly.getText().toString());
        assertEquals("+$138 a week", additional.getText().toString());

        // The user drags the hours slider to ten hours a day; the boost stays one point over
        // availability.
        OEECalculatorViewModel model = new androidx.lifecycle.ViewModelProvider(calculator,
                com.hp.printosmobile.PrintOSApplication.getViewModelFactory()).get(OEECalculatorViewModel.class);
        model.onChangeSlider((Slider) calculator.findViewById(R.id.hours_slider), 10);
        assertEquals("$13,800", weekly.getText().toString());
        assertEquals("+$172.5 a week", additional.getText().toString());
    }
}

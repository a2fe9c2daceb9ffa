package com.hp.printosmobile.presentation.modules.printos_json_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport;
import com.hp.printosmobile.presentation.modules.printos_json_settings.configuration.ConfigurationSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backendstandin.Backend;

@RunWith(RobolectricTestRunner.class)
public class JsonSettingsTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = MenuTestSupport.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "mobile_version", "[{\"versions\": {\"printbeat\": {\"android\": {\"valid\": [\"4.25.0\"]}}},"
                        + " \"configuration\": {\"insightsFeature\": \"OFF\", \"supportedLanguages\": [\"en\"]}}]"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aConfigurationFlagIsEditedAndKept() throws Exception {
        // The main screen opens the version settings (openVersionJsonSettings); their configuration
        // card opens the flags.
        JsonVersionActivity settings = Robolectric.buildActivity(JsonVersionActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), JsonVersionActivity.class)).setup().get();
        settings.findViewById(R.id.configuration_card).performClick();
        Intent openFlags = shadowOf(settings).getNextStartedActivity();
        assertEquals(ConfigurationSettingsActivity.class.getName(), openFlags.getComponent().getClassName());

        ConfigurationSettingsActivity flags = Robolectric.buildActivity(ConfigurationSettingsActivity.class, openFlags)
                .setup().get();
        RecyclerView list = flags.findViewById(R.id.feature_flags_recycler);
        MenuTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        TextView insights = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if ("insightsFeature".contentEquals(name.getText())) {
                insights = name;
            }
        }
        assertNotNull(insights);
        insights.performClick();

        MenuTestSupport.waitFor(() -> flags.getSupportFragmentManager().findFragmentByTag("EditFeatureFlagDialog") != null);
        DialogFragment dialog = (DialogFragment) flags.getSupportFragmentManager().findFragmentByTag("EditFeatureFlagDialog");
        View dialogView = dialog.requireView();
        dialogView.findViewById(R.id.radio_button_on).performClick();
        dialogView.findViewById(R.id.btn_apply).performClick();

        MenuTestSupport.waitFor(() -> "ON".equals(backend.store().list("mobile_version").get(0)
                .path("configuration").path("insightsFeature").asText()));
        assertEquals("en", backend.store().list("mobile_version").get(0)
                .path("configuration").path("supportedLanguages").get(0).asText());
        MenuTestSupport.waitFor(() -> {
            try {
                return new ObjectMapper().writeValueAsString(PrintOSPreferences.getInstance(flags).getVersionsData())
                        .contains("\"insightsFeature\":\"ON\"");
            } catch (Exception e) {
                return false;
            }
        });
    }
}

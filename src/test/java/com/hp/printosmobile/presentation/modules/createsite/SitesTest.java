/*
 * Before each test, the shared site-creation state is reset, and the backend is seeded with two
 * countries, one site "Main" and two presses, of which only Press One is on that site; the same
 * two presses are then selected as the business unit. The first test loads the data, detects the
 * press with no site, opens Main's form from the list and checks its phone. It then drives the
 * device step directly through submitNewSite: an empty name fails and adds no site, while "North"
 * creates a site, attaches Press Two and stores its week start. The second test fills the form
 * through its views and reopens the new site to check its country. Because
 * SiteCreationObservableUtils keeps static state that the screens share, it is reset both before
 * and after each test.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.findText;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.shows;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.SiteData;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.contacthp.shared.ContactHpTextField;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport;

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

/**
 * The organization's sites: the unassigned-devices warning, the site list, the site form of a
 * listed site, and a new site that the press without a site is assigned to; a site created in the
 * form reopens with its country.
 */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Clears static site data and observers that a previous test might have left.
        SiteCreationObservableUtils.resetData();
        // The phone carries a +44 prefix even though the address country is US, so the form has to
        // read the country code from the number itself.
        backend = SupportTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SupportTestSupport.users(true),
                "permissions", SupportTestSupport.permissions(true),
                "countries", "[{\"code\": \"US\", \"name\": \"United States\"}, {\"code\": \"GB\", \"name\": \"United Kingdom\"}]",
                "sites", "[{\"siteId\": \"site-1\", \"name\": \"Main\","
                        + " \"primaryPhone\": \"+44 20 7123 4567\","
                        + " \"primaryAddress\": {\"addressLine1\": \"1 Main St\", \"locality\": \"Springfield\", \"country\": \"US\"}}]",
                "devices", "[{\"deviceId\": \"dev-1\", \"name\": \"Press One\", \"serialNumber\": \"SN-1\", \"model\": \"P100\","
                        + " \"site\": {\"siteId\": \"site-1\", \"name\": \"Main\"}},"
                        + " {\"deviceId\": \"dev-2\", \"name\": \"Press Two\", \"serialNumber\": \"SN-2\", \"model\": \"P100\"}]"));
        // The main screen's business unit: Press Two stands in no site.
        SupportTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[{\"deviceId\": \"dev-1\", \"serialNumber\": \"SN-1\", \"deviceName\": \"Press One\", \"groups\": [],"
                        + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main\"}},"
                        + " {\"deviceId\": \"dev-2\", \"serialNumber\": \"SN-2\", \"deviceName\": \"Press Two\", \"groups\": []}]");
    }

    @After
    public void tearDown() {
        // Reset again so that later tests start without this test's site data or observers.
        SiteCreationObservableUtils.resetData();
        backend.stop();
    }

    @Test
    public void unassignedWarningThenSitesThenANewSiteWithThePress() {
        // As the main screen asks once the organization is loaded.
        SiteCreationObservableUtils.requestData();
        // isEditSiteEnabled turns true once sites and devices have loaded, so it serves as the
        // signal that loading is done.
        waitUntil("the sites and devices", SiteCreationObservableUtils::isEditSiteEnabled);
        // Press Two has no site in the selected business unit, so there is an unassigned device to
        // report.
        assertTrue(SiteCreationObservableUtils.hasUnassignedDevices(BusinessUnitManager.getInstance().getBusinessUnitViewModel()));

        // The organization settings open the site list.
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent is only recorded on settings; startedScreen builds the list from it.
        SiteListingActivity.startActivity(settings);
        SiteListingActivity sites = SupportTestSupport.startedScreen(settings, SiteListingActivity.class).get();
        waitUntil("the site", () -> shows(sites, "Main"));
        // rowOf climbs from the "Main" text to its list row, so that the click lands on that row's
        // card.
        rowOf(findText(sites.getWindow().getDecorView(), "Main")).findViewById(R.id.cv_site_item).performClick();
        // The list starts the form for a result; the recorded intent is read here and built into
        // the form later.
        Intent edit = shadowOf(sites).getNextStartedActivityForResult().intent;
        assertEquals(CreateEditSiteActivity.class.getName(), edit.getComponent().getClassName());
        // Clicking a row puts the site into the shared creation data in edit mode, and the form
        // reads it from there.
        assertTrue(SiteCreationObservableUtils.getCreateSiteData().isEdit());
        assertEquals("site-1", SiteCreationObservableUtils.getCreateSiteData().getSite().getSiteId());

        // The site form opens on the site: the phone as the phone-number library reads it with
        // its region metadata, the country code apart from the national number.
        CreateEditSiteActivity form = Robolectric.buildActivity(CreateEditSiteActivity.class, edit).setup().get();
        waitUntil("the form", () -> "Main".equals(((TextView) form.findViewById(R.id.et_site_name)).getText().toString()));
        // The +44 country code goes to a separate field, leaving only the grouped national number
        // in this one.
        assertEquals("20 7123 4567", ((TextView) form.findViewById(R.id.phone_number_edit_text)).getText().toString());
        assertNotNull(form.getSupportActionBar());

        // A new site, as the site form hands it to the device step: a site without a name is
        // refused by the server and reported as a failure.
        assertEquals(1, siteCount());
        // The server refuses the empty name: the count stays at 1, and submitNewSite checks that
        // the failure callback fired.
        submitNewSite("");
        assertEquals(1, siteCount());

        // Press Two is preselected in the device step, so it is attached to North.
        submitNewSite("North");
        waitUntil("the new site", () -> siteCount() == 2);
        JsonNode pressTwo;
        synchronized (backend.store()) {
            // The device's site node holds the new site's name and the id used in the next lookup.
            pressTwo = backend.store().find("devices", "deviceId", "dev-2");
        }
        assertEquals("North", pressTwo.path("site").path("name").asText());
        synchronized (backend.store()) {
            // The settings record is keyed by the new site's id; the expected startOfWeek of 4
            // corresponds to the WEDNESDAY position that submitNewSite set.
            assertEquals(4, backend.store().find("site_settings", "siteId", pressTwo.path("site").path("siteId").asText())
                    .path("startOfWeek").asInt());
        }
    }

    @Test
    public void aSiteCreatedInTheFormReopensWithItsCountry() {
        // The list and the form read the shared loaded data, so this test waits for it as the
        // first test does.
        SiteCreationObservableUtils.requestData();
        waitUntil("the sites and devices", SiteCreationObservableUtils::isEditSiteEnabled);
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        SiteListingActivity.startActivity(settings);
        SiteListingActivity sites = SupportTestSupport.startedScreen(settings, SiteListingActivity.class).get();
        waitUntil("the site", () -> shows(sites, "Main"));

        // The list's add button opens the empty form; the country is typed, then the focus moves on.
        sites.findViewById(R.id.iv_create_order).performClick();
        CreateEditSiteActivity form = SupportTestSupport.startedScreen(sites, CreateEditSiteActivity.class).get();
        // The form container is shown only once the form has loaded what it needs.
        waitUntil("the form", () -> form.findViewById(R.id.form_container).isShown());
        ((TextView) form.findViewById(R.id.et_site_name)).setText("North");
        ((TextView) form.findViewById(R.id.site_address_line)).setText("2 High St");
        ((TextView) form.findViewById(R.id.site_city)).setText("Leeds");
        ContactHpTextField country = form.findViewById(R.id.countries_spinner);
        // The country is typed while its field has focus, and focus then moves to the city field,
        // the way a user finishes the entry.
        assertTrue(country.getAutoCompleteTextView().requestFocus());
        country.setText("United Kingdom");
        assertTrue(form.findViewById(R.id.site_city).requestFocus());
        ((ContactHpTextField) form.findViewById(R.id.time_zone_spinner)).setText("Europe/London");
        // Next is enabled only once the required fields are filled, and the change may arrive
        // after the typing, so the test waits for it.
        waitUntil("Next", () -> form.findViewById(R.id.next_button).isEnabled());
        // The Next text must keep a contrast ratio of at least 3 to 1 against the c62 color behind
        // it.
        assertTrue("Next reads on its blue", ColorUtils.calculateContrast(
                ((TextView) form.findViewById(R.id.next_button)).getCurrentTextColor(), form.getColor(R.color.c62)) >= 3);
        form.findViewById(R.id.next_button).performClick();
        CreateNewSiteDeviceListActivity devices = SupportTestSupport.startedScreen(form, CreateNewSiteDeviceListActivity.class).get();
        waitUntil("the devices", () -> shows(devices, "Press Two"));
        // Next on the device step creates the site with Press Two; the new site is confirmed by
        // the count reaching 2.
        devices.findViewById(R.id.next_button).performClick();
        waitUntil("the new site", () -> siteCount() == 2);

        // Reopened from the list, the new site's form shows its country and may go on.
        SiteListingActivity.startActivity(settings);
        // A new list instance loads the sites again, so it includes North.
        SiteListingActivity reopened = SupportTestSupport.startedScreen(settings, SiteListingActivity.class).get();
        waitUntil("the new site", () -> shows(reopened, "North"));
        rowOf(findText(reopened.getWindow().getDecorView(), "North")).findViewById(R.id.cv_site_item).performClick();
        CreateEditSiteActivity edit = SupportTestSupport.startedScreen(reopened, CreateEditSiteActivity.class).get();
        waitUntil("the form", () -> "North".equals(((TextView) edit.findViewById(R.id.et_site_name)).getText().toString()));
        // The country name is filled in after the form loads, so pending work runs before it is
        // read.
        SupportTestSupport.settle();
        assertEquals("United Kingdom", ((ContactHpTextField) edit.findViewById(R.id.countries_spinner)).getText());
        // An enabled Next shows that the reopened form counts as complete.
        assertTrue(edit.findViewById(R.id.next_button).isEnabled());
    }

    /** The device step with a new site of that name starting on Wednesday: Press Two (no site) is preselected. */
    private void submitNewSite(String name) {
        // Builds the data the site form would hand over: the name, a US address country, Wednesday
        // as the first day and 06:00 as the start of day.
        CreateSiteData data = new CreateSiteData();
        SiteData site = new SiteData();
        site.setName(name);
        site.setPrimaryAddress(new SiteData.PrimaryAddress());
        site.getPrimaryAddress().setCountry("US");
        data.setSite(site);
        data.setFirstDayOfWeekPosition(DaysAbbreviation.WEDNESDAY.getPositionInWeek());
        data.setStartOfDay("06:00");
        // Set before the device screen is built, because that screen reads the shared data when it
        // sets up.
        SiteCreationObservableUtils.setCreateSiteData(data);

        // A one-element array so that the anonymous observer can record the failure.
        boolean[] failed = {false};
        // This observer plays the main screen and records only a failure while creating the site.
        SiteCreationObservableUtils.SiteCreationObserver mainScreen = new SiteCreationObservableUtils.SiteCreationObserver() {
            @Override
            public void updateSiteCreationObserver() {
            }

            @Override
            public void onSiteCreationSuccess() {
            }

            @Override
            public void onSiteCreationFailWhileCreatingSite() {
                failed[0] = true;
            }

            @Override
            public void onSiteCreationFailWhileAttachingDevices() {
            }
        };
        // Registered before the screen runs so it receives the callbacks; it is removed at the end
        // so later steps do not notify it.
        SiteCreationObservableUtils.addObserver(mainScreen);
        CreateNewSiteDeviceListActivity devices = Robolectric.buildActivity(CreateNewSiteDeviceListActivity.class).setup().get();
        waitUntil("the devices", () -> shows(devices, "Press Two"));
        devices.findViewById(R.id.next_button).performClick();
        // The screen finishes on success and on failure alike, so finishing marks that a result is
        // in.
        waitUntil("the result", devices::isFinishing);
        // A failure is expected exactly when the name is empty: "" expects true and "North"
        // expects false.
        assertEquals(name.isEmpty(), failed[0]);
        SiteCreationObservableUtils.removeObserver(mainScreen);
    }

    /**
     * Counts sites under the store lock, because the backend writes from its own thread.
     */
    private int siteCount() {
        synchronized (backend.store()) {
            return backend.store().count("sites");
        }
    }

    /**
     * The given view must sit inside a RecyclerView: the loop stops at the ancestor whose parent
     * is the RecyclerView, which is the row.
     */
    private static View rowOf(View view) {
        assertNotNull(view);
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}

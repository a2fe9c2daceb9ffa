/*
 * Tests NPSPresenter with a backend whose user info covers a single end-user id, eu-1.
 * businessUnitWithEndUser builds an Indigo business unit whose filter model selects one site with
 * one device carrying the given end-user id. getEndUserId resolves that id, and requestNPS asks
 * for the matching info. RecordingView sets answered on either callback and keeps what the
 * presenter passed, so tests wait for answered and then read the info and the force flag. Setup
 * signs in and attaches the view; teardown detaches it and stops the backend.
 */
package com.hp.printosmobile.presentation.modules.npspopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.UserInfoData;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.filters.SiteViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * The rating pop-up: the user info the backend has for the end user of the
 * selected site decides the pop-up; without it, or without an end user, the view hears it failed.
 */
@RunWith(RobolectricTestRunner.class)
public class NPSPresenterTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;
    private final RecordingView view = new RecordingView();
    /**
     * JUnit builds a new test instance for each test, so every test gets its own presenter and
     * recording view.
     */
    private final NPSPresenter presenter = new NPSPresenter();

    @Before
    public void signIn() throws Exception {
        // Only eu-1 has info, so any other end-user id takes the failure path.
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"pat@example.com\", \"password\": \"pat-secret\","
                        + " \"user\": {\"userId\": \"u7\", \"firstName\": \"Pat\"},"
                        + " \"context\": {\"id\": \"org-1\", \"name\": \"First Prints\", \"type\": \"PSP\"}}]",
                "userInfo", "[{\"euid\": \"eu-1\", \"info\": {\"name\": \"Pat\", \"country\": \"IL\"}}]"));
        PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", "pat@example.com", "password", "pat-secret")).toBlocking().first();
        presenter.attachView(view);
    }

    @After
    public void stop() {
        presenter.detachView();
        backend.stop();
    }

    @Test
    public void theEndUsersInfoReachesTheViewForTheForcedPopup() throws Exception {
        BusinessUnitViewModel indigo = businessUnitWithEndUser("eu-1");
        // The id comes from the device of the filter model's selected site.
        assertEquals("eu-1", presenter.getEndUserId(indigo));

        // The answer arrives asynchronously, so the test waits for the view before checking that
        // the force flag came back true.
        presenter.requestNPS(indigo, true, true, null);
        StartTestSupport.waitFor(() -> view.answered);
        assertTrue(view.forcePopup);
        // The country is the one in eu-1's info object in the userInfo file.
        assertEquals("IL", view.userInfo.getProperties().get("country"));
        assertFalse(view.userInfo.hasNullValue());
    }

    @Test
    public void anEndUserWithoutInfoOrASiteWithoutEndUserFails() throws Exception {
        // eu-unknown has no info entry, so the view hears of a failure, with the force flag false
        // as requested.
        presenter.requestNPS(businessUnitWithEndUser("eu-unknown"), false, false, null);
        StartTestSupport.waitFor(() -> view.answered);
        assertNull(view.userInfo);
        assertFalse(view.forcePopup);

        // Cleared so that the second request's answer cannot be confused with the first.
        view.answered = false;
        BusinessUnitViewModel noEndUser = businessUnitWithEndUser(null);
        // A device with a null end-user id leaves the business unit without an end user.
        assertNull(presenter.getEndUserId(noEndUser));
        presenter.requestNPS(noEndUser, true, false, null);
        // There is no wait here: the view has already been told by the time requestNPS returns, so
        // this case is answered synchronously.
        assertTrue(view.answered);
        assertNull(view.userInfo);
        // The failure still carries the requested force flag back to the view.
        assertTrue(view.forcePopup);
    }

    /**
     * setFilterModel replaces the filter model on whatever BusinessUnitViewModel.getInstance
     * returns. The end user the presenter sees is therefore the one passed here, and null yields a
     * device without one.
     */
    private static BusinessUnitViewModel businessUnitWithEndUser(String endUserId) {
        DeviceFilterViewModel device = new DeviceFilterViewModel();
        device.setEndUserId(endUserId);
        List<FilterItem> devices = new ArrayList<>();
        devices.add(device);
        SiteViewModel site = new SiteViewModel("site-1", "Main site", "UTC");
        site.setDevices(devices);
        List<FilterItem> sites = new ArrayList<>();
        sites.add(site);
        FilterModel filterModel = FilterModel.getEmptyInstance();
        filterModel.setSites(sites);
        filterModel.setSelectedSite(site);
        BusinessUnitViewModel businessUnit = BusinessUnitViewModel.getInstance(BusinessUnitEnum.INDIGO_PRESS);
        businessUnit.setFilterModel(filterModel);
        return businessUnit;
    }

    /**
     * Both callbacks set answered after the other fields, so a test that sees answered as true
     * reads fields that are already filled.
     */
    private static class RecordingView implements NPSView {
        boolean answered;
        boolean forcePopup;
        UserInfoData userInfo;

        @Override
        public void onNPSUserInfoRetrieved(UserInfoData userInfoData, boolean forcePopup) {
            this.userInfo = userInfoData;
            this.forcePopup = forcePopup;
            answered = true;
        }

        @Override
        public void onNPSDataRetrievalFailure(boolean forcedPopup) {
            // A failure clears userInfo so that an earlier success is not read as this answer.
            this.userInfo = null;
            this.forcePopup = forcedPopup;
            answered = true;
        }
    }
}

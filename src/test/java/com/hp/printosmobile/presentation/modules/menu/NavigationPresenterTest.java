/*
 * Checks the navigation presenter against a backend started from JSON files in a temporary folder.
 * It checks two things: the presenter lists only the organizations the signed-in user belongs to,
 * and it switches the session's organization. Setup writes three organizations and one user who
 * belongs to two of them, then signs in through the app's login service. It then calls
 * NavigationPresenter.reset(), builds a presenter and attaches a recording view. Each test calls
 * the presenter and waits until a view callback fills the field it asserts on.
 */
package com.hp.printosmobile.presentation.modules.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.AccountType;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobilelib.core.communications.remote.APIException;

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
 * The organization picker's data: the signed-in user's organizations, and
 * switching the session to one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationPresenterTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;
    private Context context;
    private final RecordingView view = new RecordingView();
    private NavigationPresenter presenter;

    @Before
    public void signIn() throws Exception {
        // The user's list names org-1 and org-2 but not org-3, so a listing should hold two
        // entries and a switch to org-3 is one the backend must refuse. The session starts in
        // org-1.
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), Map.of(
                "organizations", "[{\"id\": \"org-1\", \"name\": \"First Prints\", \"type\": \"PSP\"},"
                        + " {\"id\": \"org-2\", \"name\": \"Channel Co\", \"type\": \"CHANNEL\"},"
                        + " {\"id\": \"org-3\", \"name\": \"Not Pat's\", \"type\": \"PSP\"}]",
                "users", "[{\"userName\": \"pat@example.com\", \"password\": \"pat-secret\","
                        + " \"user\": {\"userId\": \"u7\", \"firstName\": \"Pat\"},"
                        + " \"organizations\": [\"org-1\", \"org-2\"],"
                        + " \"context\": {\"id\": \"org-1\", \"name\": \"First Prints\", \"type\": \"PSP\"}}]"));
        context = ApplicationProvider.getApplicationContext();
        // Blocking on first() makes the sign-in finish before the presenter is built, so every
        // presenter call runs in a signed-in session.
        PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", "pat@example.com", "password", "pat-secret")).toBlocking().first();
        // The static reset comes before the new presenter, so each test starts the presenter from
        // the same state whatever an earlier test left.
        NavigationPresenter.reset();
        presenter = new NavigationPresenter(context);
        presenter.attachView(view);
    }

    @After
    public void stop() {
        presenter.detachView();
        backend.stop();
    }

    @Test
    public void theUserGetsTheOrganizationsTheyBelongToAndSwitchesToOne() throws Exception {
        presenter.getOrganizations(true);
        // organizations stays null until onOrganizationsRetrieved runs, so null means no answer
        // yet; an empty list would still end the wait.
        StartTestSupport.waitFor(() -> view.organizations != null);
        // Two of the three stored organizations: org-3 is missing because the user's list does not
        // name it. The second entry carries org-2's CHANNEL type.
        assertEquals(2, view.organizations.size());
        assertEquals("org-1", view.organizations.get(0).getOrganizationId());
        assertEquals(AccountType.CHANNEL, view.organizations.get(1).getAccountType());

        // Switches to the second listed entry, org-2.
        presenter.changeContext(view.organizations.get(1), false);
        // contextChanged is a Boolean rather than a boolean, so null can mean no answer yet while
        // false means a refusal.
        StartTestSupport.waitFor(() -> view.contextChanged != null);
        assertTrue(view.contextChanged);
        assertEquals("org-2", view.newOrganization.getOrganizationId());
        assertEquals("org-2", PrintOSPreferences.getInstance(context).getSavedOrganizationId());
        // the session now works in the new organization
        assertEquals("org-2", PrintOSApplication.getApiServicesProvider().getLoginService().validate()
                .toBlocking().first().body().getContext().getId());
    }

    @Test
    public void anOrganizationTheUserDoesNotBelongToIsRefusedAndNothingChanges() throws Exception {
        // org-3 exists in the organizations file but not in the user's list, so the switch has to
        // be refused.
        OrganizationViewModel other = new OrganizationViewModel();
        other.setOrganizationId("org-3");
        // The saved id is read before the switch so that the last assertion can show a refused
        // switch leaves it as it was.
        String before = PrintOSPreferences.getInstance(context).getSavedOrganizationId();

        presenter.changeContext(other, false);
        StartTestSupport.waitFor(() -> view.contextChanged != null);
        assertFalse(view.contextChanged);
        assertNull(view.newOrganization);
        assertNotNull(view.error);
        // The refusal arrives as an error without asking the user to log out.
        assertFalse(view.needsLogout);
        assertEquals(before, PrintOSPreferences.getInstance(context).getSavedOrganizationId());
    }

    /**
     * Records only what onOrganizationsRetrieved and onContextChanged pass; the other two
     * callbacks are ignored because no test reads them.
     */
    private static class RecordingView implements NavView {
        List<OrganizationViewModel> organizations;
        Boolean contextChanged;
        OrganizationViewModel newOrganization;
        APIException error;
        boolean needsLogout;

        @Override
        public void onOrganizationsRetrieved(List<OrganizationViewModel> organizationViewModels) {
            // The list is copied so that later changes to the presenter's own list cannot alter
            // what the test asserts; a null list stays null.
            organizations = organizationViewModels == null ? null : new ArrayList<>(organizationViewModels);
        }

        @Override
        public void onContextChanged(boolean isSuccess, OrganizationViewModel newOrganisation, APIException error, boolean needsLogout) {
            this.contextChanged = isSuccess;
            this.newOrganization = newOrganisation;
            this.error = error;
            this.needsLogout = needsLogout;
        }

        @Override
        public void onProfileImageUrlRetrieved(String imageUrl) {
        }

        @Override
        public void onError(APIException exception, String tag) {
        }
    }
}

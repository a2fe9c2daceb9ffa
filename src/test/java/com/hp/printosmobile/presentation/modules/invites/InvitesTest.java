package com.hp.printosmobile.presentation.modules.invites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport;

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
public class InvitesTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void signInWithContacts() throws Exception {
        // InviteUtils is reset here and again in stopBackend, so each test starts from whatever
        // reset() leaves.
        InviteUtils.reset();
        // Bob's seeded ACCEPTED invitation is what later shows him as Joined. role-op is the role
        // Ann's new invitation is expected to carry.
        backend = MenuTestSupport.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "inviteRoles", "[{\"id\": \"role-op\", \"name\": \"Operator\", \"organizationType\": \"PSP\"},"
                        + " {\"id\": \"role-admin\", \"name\": \"Admin\", \"organizationType\": \"PSP\"}]",
                "invitations", "[{\"id\": \"inv-bob\", \"organizationId\": \"org-1\", \"email\": \"bob@gmail.com\","
                        + " \"name\": \"Bob Brown\", \"status\": \"ACCEPTED\", \"roleId\": \"role-op\", \"roleType\": \"PSP\"}]",
                "permissions", "[{\"userId\": \"user-1\", \"organizationId\": \"org-1\", \"userInOrg\": true}]"));
        Application application = ApplicationProvider.getApplicationContext();
        // The device: two contacts, and the contacts permission given.
        FakeContactsProvider.ROWS.clear();
        // ROWS is static and outlives a test, which is why it is cleared above before the two
        // contacts are added.
        FakeContactsProvider.ROWS.add(new String[]{"1", "Ann Able", "ann@example.com"});
        FakeContactsProvider.ROWS.add(new String[]{"2", "Bob Brown", "bob@gmail.com"});
        // Registers the fake under the com.android.contacts authority, so contact queries resolved
        // through the application reach its query().
        Robolectric.setupContentProvider(FakeContactsProvider.class, "com.android.contacts");
        shadowOf(application).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The main screen loads the user's permissions, which tell that she is a member.
        PermissionsManager.getInstance().getPermissionsData().toBlocking().single();
    }

    @After
    public void stopBackend() {
        InviteUtils.reset();
        backend.stop();
    }

    @Test
    public void inviteWithARoleRevokeAndSeeWhoJoined() throws Exception {
        // As the organization settings' invites card (and the main screen's invites event) open it.
        InvitesActivity invites = Robolectric.buildActivity(InvitesActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), InvitesActivity.class)).setup().get();
        TabLayout tabs = invites.findViewById(R.id.invites_tabs);
        // Both the three tabs and Ann's row must appear before the test goes on; the condition is
        // polled until both hold.
        MenuTestSupport.waitFor(() -> tabs.getTabCount() == 3 && MenuTestSupport.findText(invites, "Ann Able") != null);

        // Suggested (same domain as the user): Ann, not invited yet. Invite her.
        TextView annAction = actionOf(invites, "Ann Able");
        assertEquals("Invite", annAction.getText().toString());
        ((View) annAction.getParent().getParent()).performClick();
        // Waits for both the stored invitation and the row's label to change, so the test does not
        // read one before the other has updated.
        MenuTestSupport.waitFor(() -> invitation("ann@example.com") != null
                && "Invited".contentEquals(actionOf(invites, "Ann Able").getText()));
        assertEquals("PENDING", invitation("ann@example.com").path("status").asText());
        assertEquals("role-op", invitation("ann@example.com").path("roleId").asText());
        assertEquals("en", invitation("ann@example.com").path("languageCode").asText());

        // Her invitation can be revoked.
        ((View) actionOf(invites, "Ann Able").getParent().getParent()).performClick();
        // Tapping an invited contact shows a dialog tagged HPFloater. Its Revoke invitation entry
        // is clicked through the RecyclerView row that rowOf finds.
        MenuTestSupport.waitFor(() -> floater(invites) != null);
        View revoke = MenuTestSupport.findText(MenuTestSupport.layout(floater(invites).requireView()), "Revoke invitation");
        rowOf(revoke).performClick();
        MenuTestSupport.waitFor(() -> "REVOKED".equals(invitation("ann@example.com").path("status").asText())
                && "Invite".contentEquals(actionOf(invites, "Ann Able").getText()));

        // All contacts: Bob joined through an earlier invitation.
        tabs.getTabAt(1).select();
        MenuTestSupport.waitFor(() -> MenuTestSupport.findText(invites, "Bob Brown") != null);
        assertEquals("Joined", actionOf(invites, "Bob Brown").getText().toString());

        // E-mail: a mistyped address is refused on the field; a valid one asks for a name, then invites.
        tabs.getTabAt(2).select();
        MenuTestSupport.waitFor(() -> emailField(invites) != null);
        EditText email = emailField(invites);
        email.setText("carol@example");
        ((View) email.getParent()).findViewById(R.id.invite_button).performClick();
        assertEquals("Enter a valid e-mail address", String.valueOf(email.getError()));
        // count - 1 equals 1 only while the store holds two invitations, Bob's and Ann's revoked
        // one, so the mistyped address stored nothing.
        assertEquals(1, backend.store().count("invitations") - 1);

        email.setText("carol@printers.example.com");
        ((View) email.getParent()).findViewById(R.id.invite_button).performClick();
        // A valid address does not invite at once; it opens InvitesInputNamePopup, found by its
        // class's simple name as fragment tag.
        MenuTestSupport.waitFor(() -> invites.getSupportFragmentManager()
                .findFragmentByTag(InvitesInputNamePopup.class.getSimpleName()) != null);
        View namePopup = ((DialogFragment) invites.getSupportFragmentManager()
                .findFragmentByTag(InvitesInputNamePopup.class.getSimpleName())).requireView();
        ((EditText) namePopup.findViewById(R.id.first_name_edit_text)).setText("Carol");
        ((EditText) namePopup.findViewById(R.id.last_name_edit_text)).setText("Cole");
        namePopup.findViewById(R.id.btn_invite).performClick();
        MenuTestSupport.waitFor(() -> invitation("carol@printers.example.com") != null);
        assertEquals("Carol Cole", invitation("carol@printers.example.com").path("name").asText());
        // The refused address still has no invitation after the valid one was sent.
        assertNull(invitation("carol@example"));
    }

    /**
     * Finds the contact's name anywhere in the activity and fails the test if it is absent. It
     * then returns the invite_contact_button of that name's list row.
     */
    private static TextView actionOf(InvitesActivity invites, String contactName) {
        TextView name = MenuTestSupport.findText(invites, contactName);
        assertNotNull(name);
        return rowOf(name).findViewById(R.id.invite_contact_button);
    }

    private static View rowOf(View view) {
        View row = view;
        // Precondition: the view lies inside a RecyclerView. The loop stops at the child whose
        // parent is the RecyclerView, which is the list item itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The e-mail tab's address field (the other tabs hide theirs). */
    private static EditText emailField(InvitesActivity invites) {
        return shownField(MenuTestSupport.layout(invites.getWindow().getDecorView()));
    }

    private static EditText shownField(View view) {
        // Depth-first search for the first input_field that is shown. The other tabs' fields are
        // not shown, so only the e-mail tab's field can match.
        if (view.getId() == R.id.input_field && view.isShown()) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = shownField(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static DialogFragment floater(InvitesActivity invites) {
        // Null until the dialog has been added to the activity's fragment manager under this tag,
        // which is why it is polled.
        return (DialogFragment) invites.getSupportFragmentManager().findFragmentByTag("HPFloater");
    }

    private JsonNode invitation(String email) {
        // Holds the store's monitor during the scan, so no other code synchronized on the store
        // changes the list while it is read.
        synchronized (backend.store()) {
            for (JsonNode invitation : backend.store().list("invitations")) {
                // Compares the exact e-mail text. path() gives a missing node whose asText() is
                // empty, so an entry without email never matches a non-empty address.
                if (invitation.path("email").asText().equals(email)) {
                    return invitation;
                }
            }
        }
        return null;
    }
}

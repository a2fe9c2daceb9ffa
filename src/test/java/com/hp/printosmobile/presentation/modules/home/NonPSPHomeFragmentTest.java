/*
 * Signs in against a local Backend seeded with users and permissions(false), then hosts
 * NonPSPHomeFragment in HomeFragmentTest.HostActivity. It checks that the first flag of initView
 * adds or leaves out the knowledge zone entry, while the invite entry shows in both cases.
 * Clicking the invite row must start InvitesActivity. The Backend that signIn returns is kept in a
 * field so that @After can stop it even when an assertion fails.
 */
package com.hp.printosmobile.presentation.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.invites.InvitesActivity;
import com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backendstandin.Backend;

/**
 * The home of an organization without PSP presses (hosted in a plain activity until MainActivity
 * is in the build).
 */
@RunWith(RobolectricTestRunner.class)
public class NonPSPHomeFragmentTest {

    /**
     * Each test gets a fresh directory for the backend's data, and it is deleted once the test
     * ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    /**
     * Runs after every test, pass or fail; the null check covers a test that failed before signIn
     * returned.
     */
    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void listsWhatTheOrganizationOffersAndOpensTheInvites() throws Exception {
        // Assigning the running Backend to the field right away is what lets stopBackend shut it
        // down after any later failure.
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false)));
        HomeFragmentTest.HostActivity host = Robolectric.buildActivity(HomeFragmentTest.HostActivity.class).setup().get();
        // The argument passed to newInstance is null here, and the test relies on the fragment
        // still building its entries from initView.
        NonPSPHomeFragment fragment = NonPSPHomeFragment.newInstance(null);
        // commitNow attaches the fragment synchronously, so requireView works on the next lines; a
        // plain commit would leave the view uncreated until the main looper ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Without knowledge zone content only the invites are offered.
        fragment.initView(false, false);
        // Pending work from initView is let run before the view tree is searched.
        JobsTestSupport.settle();
        // findText gives null when no view shows the string, so this proves the knowledge zone
        // entry is absent while the first flag is false.
        assertNull(JobsTestSupport.findText(fragment.requireView(), host.getString(R.string.non_psp_home_knowledge_zone)));
        View invites = JobsTestSupport.findText(fragment.requireView(), host.getString(R.string.non_psp_home_invite_colleagues));
        assertNotNull("the invites entry", invites);

        // Calling initView again on the same fragment, now with the first flag true, must add the
        // knowledge zone entry.
        fragment.initView(true, false);
        JobsTestSupport.settle();
        assertNotNull("the knowledge zone entry",
                JobsTestSupport.findText(fragment.requireView(), host.getString(R.string.non_psp_home_knowledge_zone)));

        ((View) JobsTestSupport.findText(fragment.requireView(), host.getString(R.string.non_psp_home_invite_colleagues)).getParent()).performClick();
        JobsTestSupport.settle();
        // The shadow records the intent the click started; the test then checks that its component
        // targets InvitesActivity.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("a screen was opened", started);
        assertEquals(InvitesActivity.class.getName(), started.getComponent().getClassName());
    }
}

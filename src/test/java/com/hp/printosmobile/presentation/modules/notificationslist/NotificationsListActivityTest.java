/*
 * Drives the notifications screen, built by Robolectric, against a backend holding three
 * notifications, two of them for the signed-in user u7. Of those two, 11 is unread and 12 is read.
 * One test taps the unread row, then waits until the backend's record is read and the row's unread
 * marker hides. It then checks that the activity result is OK and that the unread count from
 * NotificationListDataManager fell from 1 to 0. The other test taps the read row and checks that
 * both records keep their flags and the result stays canceled.
 */
package com.hp.printosmobile.presentation.modules.notificationslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.StartTestSupport;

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
 * The notifications list (what the bell opens) shows the user's notifications and
 * marks a tapped unread one read, which lowers the unread count the badge shows.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsListActivityTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        // Notification 13 belongs to another user id, so the list should show two rows, not three.
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"pat@example.com\", \"password\": \"pat-secret\","
                        + " \"user\": {\"userId\": \"u7\", \"firstName\": \"Pat\"},"
                        + " \"context\": {\"id\": \"org-1\", \"name\": \"First Prints\", \"type\": \"PSP\"}}]",
                "notifications", "[{\"id\": 11, \"userId\": \"u7\", \"title\": \"Daily digest\", \"body\": \"Yesterday's totals\","
                        + " \"eventDescriptionId\": \"EVENT_PRINT_BEAT_END_OF_DAY_NOTIFICATION\", \"read\": false},"
                        + " {\"id\": 12, \"userId\": \"u7\", \"title\": \"Weekly score\", \"body\": \"Your week\", \"read\": true},"
                        + " {\"id\": 13, \"userId\": \"someone-else\", \"title\": \"Not Pat's\", \"read\": false}]"));
        PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", "pat@example.com", "password", "pat-secret")).toBlocking().first();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theUsersNotificationsAreListedAndATappedUnreadOneIsMarkedRead() throws Exception {
        // The count is read before the screen opens: only 11 is unread for this user, since 13,
        // though unread, is another user's.
        assertEquals(1, unreadCount());
        NotificationsListActivity activity = Robolectric.buildActivity(NotificationsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notifications_list);
        // Both counts are awaited because the adapter can hold its items before the RecyclerView
        // has laid out row views, and the test reads those views.
        StartTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        View first = list.getChildAt(0);
        // The first row is notification 11 with its marker shown; the second, already read, keeps
        // the marker's space but hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.notification_unread_marker).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.notification_unread_marker).getVisibility());

        first.performClick();
        // The tap has to reach the backend: the wait ends only when the stored record of 11 has
        // read set to true.
        StartTestSupport.waitFor(() -> backend.store().find("notifications", "id", "11").path("read").asBoolean());
        StartTestSupport.waitFor(() -> list.getChildAt(0).findViewById(R.id.notification_unread_marker).getVisibility() == View.INVISIBLE);
        // The screen reports a change to whoever opened it only after an unread notification was
        // read.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, unreadCount());
    }

    @Test
    public void tappingANotificationAlreadyReadChangesNothing() throws Exception {
        NotificationsListActivity activity = Robolectric.buildActivity(NotificationsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notifications_list);
        StartTestSupport.waitFor(() -> list.getChildCount() == 2);

        list.getChildAt(1).performClick();
        StartTestSupport.waitFor(() -> true);
        // Tapping 12 leaves both stored flags as they were: 12 stays read and 11, which was not
        // tapped, stays unread.
        assertTrue(backend.store().find("notifications", "id", "12").path("read").asBoolean());
        assertFalse(backend.store().find("notifications", "id", "11").path("read").asBoolean());
        // RESULT_CANCELED is an activity's result when setResult is never called, so tapping a
        // read notification sets no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /**
     * Reads the count through the app's data manager, blocking for its first value; the value is
     * cast to Number and converted with intValue().
     */
    private static int unreadCount() {
        return ((Number) NotificationListDataManager.getNotificationCount().toBlocking().first()).intValue();
    }
}

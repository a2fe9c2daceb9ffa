/*
 * Lists the user's notifications in a RecyclerView, loads them once in onCreate through
 * NotificationListDataManager, and marks one read when an unread row is tapped. Requests run on IO
 * and answer on the main thread. All of them sit in one CompositeSubscription that onDestroy
 * clears, so no callback touches views after the activity is gone. The adapter keeps its own copy
 * of the list, but a read mark changes the same model object and then redraws. A successful mark
 * sets RESULT_OK and posts a MarkNotificationReadEvent.
 */
package com.hp.printosmobile.presentation.modules.notificationslist;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.notification.events.MarkNotificationReadEvent;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The user's notifications, opened from the main screen's bell. Tapping an unread one marks it
 * read; the result is RESULT_OK when any was marked, so the main screen refreshes its badge.
 */
public class NotificationsListActivity extends BaseActivity {

    private static final String TAG = NotificationsListActivity.class.getSimpleName();

    /**
     * Holds every request this screen starts; clear() in onDestroy unsubscribes them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final NotificationsAdapter adapter = new NotificationsAdapter();
    private ProgressBar loadingView;
    private TextView emptyView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_notifications_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.notifications_list_title);
        loadingView = findViewById(R.id.notifications_loading_view);
        emptyView = findViewById(R.id.notifications_empty_view);
        RecyclerView list = findViewById(R.id.notifications_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        loadNotifications();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so pending answers are dropped before the views are torn
        // down.
        subscriptions.clear();
        super.onDestroy();
    }

    /**
     * The loading view shows until an answer or an error arrives. An error shows the empty view,
     * the same as having no notifications.
     */
    private void loadNotifications() {
        loadingView.setVisibility(View.VISIBLE);
        subscriptions.add(NotificationListDataManager.getNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notifications -> {
                    loadingView.setVisibility(View.GONE);
                    adapter.setNotifications(notifications);
                    // An unsuccessful service answer reaches here as an empty list, so it also
                    // shows the empty view.
                    emptyView.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    HPLogger.e(TAG, "notifications not loaded", throwable);
                    loadingView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }));
    }

    /**
     * A notification already read is left as it is; nothing is sent.
     */
    void onNotificationClicked(NotificationDataModel notification) {
        if (notification.isRead()) {
            return;
        }
        // isRead changes only when the answer succeeds, so each tap before then sends another
        // request.
        subscriptions.add(NotificationListDataManager.markAsRead(notification.getUserEventID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(marked -> {
                    // A false answer leaves the row unread and the activity result unchanged.
                    if (marked) {
                        // This object is the one held in the adapter's list, so marking it and
                        // redrawing hides its unread marker. notifyDataSetChanged rebinds every
                        // row.
                        notification.setRead(true);
                        adapter.notifyDataSetChanged();
                        // Once set, RESULT_OK stays; a later failed mark does not undo it.
                        setResult(Activity.RESULT_OK);
                        // Besides the activity result, the change is also posted as an event.
                        new MarkNotificationReadEvent().stickySelfPost();
                    }
                }, throwable -> HPLogger.e(TAG, "notification not marked read", throwable)));
    }

    private class NotificationsAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

        private final List<NotificationDataModel> notifications = new ArrayList<>();

        /**
         * The items are copied into the adapter's own list, replacing the old ones, so later
         * changes to the caller's list do not reach it.
         */
        void setNotifications(List<NotificationDataModel> items) {
            notifications.clear();
            notifications.addAll(items);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NotificationViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notification_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
            NotificationDataModel notification = notifications.get(position);
            holder.title.setText(notification.getTitle());
            holder.body.setText(notification.getNotificationBody());
            // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows line
            // up.
            holder.unreadMarker.setVisibility(notification.isRead() ? View.INVISIBLE : View.VISIBLE);
            // The listener is set on every bind because a holder is reused for other positions.
            holder.itemView.setOnClickListener(v -> onNotificationClicked(notification));
        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }
    }

    /**
     * Looks up a row's three views once, when the row is inflated.
     */
    static class NotificationViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView body;
        final View unreadMarker;

        NotificationViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.notification_title);
            body = itemView.findViewById(R.id.notification_body);
            unreadMarker = itemView.findViewById(R.id.notification_unread_marker);
        }
    }
}

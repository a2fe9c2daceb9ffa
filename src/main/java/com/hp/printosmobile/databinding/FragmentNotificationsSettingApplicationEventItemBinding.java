/*
 * Binds a notification event row: two text views plus the row container. The row container is the
 * root itself, so only the two text views are looked up by id. bind throws, naming the id, when
 * either text view is absent. The root must be a LinearLayout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentNotificationsSettingApplicationEventItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HPTextView destinationsTextView;

    @NonNull
    public final LinearLayout eventCell;

    @NonNull
    public final HPTextView eventNameTextView;

    /**
     * Private, so instances come only from bind, once both text views were found.
     */
    private FragmentNotificationsSettingApplicationEventItemBinding(@NonNull LinearLayout rootView,
            @NonNull HPTextView destinationsTextView, @NonNull LinearLayout eventCell,
            @NonNull HPTextView eventNameTextView) {
        this.rootView = rootView;
        this.destinationsTextView = destinationsTextView;
        this.eventCell = eventCell;
        this.eventNameTextView = eventNameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsSettingApplicationEventItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added by hand, so bind always receives the row root
     * itself. If attachToParent is true, parent must not be null.
     */
    @NonNull
    public static FragmentNotificationsSettingApplicationEventItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notifications_setting_application_event_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * destinations_text_view is checked before event_name_text_view. If both are missing, the
     * exception names destinations_text_view.
     */
    @NonNull
    public static FragmentNotificationsSettingApplicationEventItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.destinations_text_view;
            HPTextView destinationsTextView = ViewBindings.findChildViewById(rootView, id);
            if (destinationsTextView == null) {
                break missingId;
            }

            // The event cell is the root view cast to LinearLayout. It needs no lookup or null
            // check, and it shares its object with the rootView field.
            LinearLayout eventCell = (LinearLayout) rootView;

            id = R.id.event_name_text_view;
            HPTextView eventNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (eventNameTextView == null) {
                break missingId;
            }

            return new FragmentNotificationsSettingApplicationEventItemBinding((LinearLayout) rootView,
                    destinationsTextView, eventCell, eventNameTextView);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

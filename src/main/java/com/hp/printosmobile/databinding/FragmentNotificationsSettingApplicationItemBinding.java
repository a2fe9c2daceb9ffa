/*
 * Binds one application row in the notification settings: a name text, a drop-down button with its
 * image, and a nested RecyclerView of events. inflate builds the tree and bind fetches the four
 * ids, in order, from under the root. Binding either yields all four as non-null or throws, naming
 * the first missing id. The root is cast to LinearLayout, so the layout must have that type at its
 * root.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentNotificationsSettingApplicationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HPTextView applicationName;

    @NonNull
    public final LinearLayout dropDownButton;

    @NonNull
    public final ImageView dropDownImage;

    @NonNull
    public final RecyclerView eventsList;

    /**
     * Only bind calls this, after all four lookups returned views.
     */
    private FragmentNotificationsSettingApplicationItemBinding(@NonNull LinearLayout rootView,
            @NonNull HPTextView applicationName, @NonNull LinearLayout dropDownButton,
            @NonNull ImageView dropDownImage, @NonNull RecyclerView eventsList) {
        this.rootView = rootView;
        this.applicationName = applicationName;
        this.dropDownButton = dropDownButton;
        this.dropDownImage = dropDownImage;
        this.eventsList = eventsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsSettingApplicationItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, because an attaching inflate would return parent and bind would
     * look for ids in the wrong tree. The optional addView keeps the return value the row root. A
     * null parent with attachToParent true throws at addView.
     */
    @NonNull
    public static FragmentNotificationsSettingApplicationItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notifications_setting_application_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of the checks decides which id the exception reports. With drop_down_button and
     * events_list both absent, only drop_down_button is named, because the search stops at the
     * first break.
     */
    @NonNull
    public static FragmentNotificationsSettingApplicationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.application_name;
            HPTextView applicationName = ViewBindings.findChildViewById(rootView, id);
            if (applicationName == null) {
                break missingId;
            }

            id = R.id.drop_down_button;
            LinearLayout dropDownButton = ViewBindings.findChildViewById(rootView, id);
            if (dropDownButton == null) {
                break missingId;
            }

            id = R.id.drop_down_image;
            ImageView dropDownImage = ViewBindings.findChildViewById(rootView, id);
            if (dropDownImage == null) {
                break missingId;
            }

            id = R.id.events_list;
            RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
            if (eventsList == null) {
                break missingId;
            }

            // The root itself is not checked by id. A root of another type fails here with
            // ClassCastException after all lookups succeed.
            return new FragmentNotificationsSettingApplicationItemBinding((LinearLayout) rootView,
                    applicationName, dropDownButton, dropDownImage, eventsList);
        }
        // Turns the failed id into its full resource name, so the message shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

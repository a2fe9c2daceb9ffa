/*
 * Wraps a small item layout made of a color image and two text views, handing them out as typed
 * fields. It is built either directly, through inflate then bind, or indirectly when the details
 * binding binds its included bondingAgentLayout. bind checks the three child IDs in turn and then
 * builds the object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ActivityScitexJobsDetailsInkItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HPTextView colorNameTextView;

    @NonNull
    public final HPTextView consumptionValueTextView;

    @NonNull
    public final ImageView inkColorView;

    /**
     * Not a separate child: bind fills it with the root view itself, so inkLayout and getRoot
     * return the same object.
     */
    @NonNull
    public final LinearLayout inkLayout;

    private ActivityScitexJobsDetailsInkItemBinding(@NonNull LinearLayout rootView,
            @NonNull HPTextView colorNameTextView, @NonNull HPTextView consumptionValueTextView,
            @NonNull ImageView inkColorView, @NonNull LinearLayout inkLayout) {
        this.rootView = rootView;
        this.colorNameTextView = colorNameTextView;
        this.consumptionValueTextView = consumptionValueTextView;
        this.inkColorView = inkColorView;
        this.inkLayout = inkLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScitexJobsDetailsInkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScitexJobsDetailsInkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item's own root for bind. A true
        // attachToParent requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_scitex_jobs_details_ink_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScitexJobsDetailsInkItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.color_name_text_view;
            HPTextView colorNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (colorNameTextView == null) {
                break missingId;
            }

            id = R.id.consumption_value_text_view;
            HPTextView consumptionValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (consumptionValueTextView == null) {
                break missingId;
            }

            id = R.id.ink_color_view;
            ImageView inkColorView = ViewBindings.findChildViewById(rootView, id);
            if (inkColorView == null) {
                break missingId;
            }

            // No lookup is needed because the root is this view. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout inkLayout = (LinearLayout) rootView;

            return new ActivityScitexJobsDetailsInkItemBinding((LinearLayout) rootView, colorNameTextView,
                    consumptionValueTextView, inkColorView, inkLayout);
        }
        // The id variable still holds the first ID that was not found, for example
        // color_name_text_view if all three are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to R.layout.job_area_info_popup. inflate() creates it, and bind() looks up
 * two text views and two LinearLayouts under its LinearLayout root. bind() returns a binding
 * holding all four or throws NullPointerException naming the first missing id. Fields are final
 * and set only through the private constructor that bind() calls.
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

public final class JobAreaInfoPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HPTextView imageAreaTextView;

    @NonNull
    public final LinearLayout printedAreaLayout;

    @NonNull
    public final HPTextView printedAreaTextView;

    @NonNull
    public final LinearLayout printedImageLayout;

    /**
     * Private, so bind() is the only source of instances and every view it passes has been checked
     * non-null.
     */
    private JobAreaInfoPopupBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView imageAreaTextView, @NonNull LinearLayout printedAreaLayout,
      @NonNull HPTextView printedAreaTextView, @NonNull LinearLayout printedImageLayout) {
        this.rootView = rootView;
        this.imageAreaTextView = imageAreaTextView;
        this.printedAreaLayout = printedAreaLayout;
        this.printedAreaTextView = printedAreaTextView;
        this.printedImageLayout = printedImageLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobAreaInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so root layout attributes that need one are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobAreaInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the parent only lends layout parameters. Attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.job_area_info_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobAreaInfoPopupBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and each sets id before searching. If printed_area_layout is
        // missing, id holds that value when the break lands, and the two lookups after it are
        // skipped.
        missingId: {
            id = R.id.image_area_text_view;
            HPTextView imageAreaTextView = ViewBindings.findChildViewById(rootView, id);
            if (imageAreaTextView == null) {
                break missingId;
            }

            id = R.id.printed_area_layout;
            // The result is cast to LinearLayout on assignment, so a view of another type with
            // this id throws ClassCastException rather than breaking out.
            LinearLayout printedAreaLayout = ViewBindings.findChildViewById(rootView, id);
            if (printedAreaLayout == null) {
                break missingId;
            }

            id = R.id.printed_area_text_view;
            HPTextView printedAreaTextView = ViewBindings.findChildViewById(rootView, id);
            if (printedAreaTextView == null) {
                break missingId;
            }

            id = R.id.printed_image_layout;
            LinearLayout printedImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (printedImageLayout == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or the cast throws.
            return new JobAreaInfoPopupBinding((LinearLayout) rootView, imageAreaTextView,
              printedAreaLayout, printedAreaTextView, printedImageLayout);
        }
        // Turns the recorded id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the create-site result dialog: a FrameLayout root with a title, a description and a finish
 * control, all HPTextView. bind resolves the three children in a fixed order (finish, description,
 * title). At the first null it throws with that resource name; otherwise it casts the root and
 * builds the binding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class CreateSiteResultDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A text view used as the finish control; the binding only holds the reference and attaches no
     * listener.
     */
    @NonNull
    public final HPTextView finishButton;

    @NonNull
    public final HPTextView resultDescriptionTextView;

    @NonNull
    public final HPTextView resultTitleTextView;

    private CreateSiteResultDialogBinding(@NonNull FrameLayout rootView,
            @NonNull HPTextView finishButton, @NonNull HPTextView resultDescriptionTextView,
            @NonNull HPTextView resultTitleTextView) {
        this.rootView = rootView;
        this.finishButton = finishButton;
        this.resultDescriptionTextView = resultDescriptionTextView;
        this.resultTitleTextView = resultTitleTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateSiteResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateSiteResultDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed regardless of attachToParent, so the returned view is the dialog root; a
        // non-null parent still shapes its layout params.
        View root = inflater.inflate(R.layout.create_site_result_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateSiteResultDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.finish_button;
            HPTextView finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            // This id and the title's end in an upper-case View. Resource ids are case-sensitive,
            // so a layout spelling them text_view would fail this check.
            id = R.id.result_description_text_View;
            HPTextView resultDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.result_title_text_View;
            HPTextView resultTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultTitleTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new CreateSiteResultDialogBinding((FrameLayout) rootView, finishButton,
                    resultDescriptionTextView, resultTitleTextView);
        }
        // With all three children missing, the message names finish_button, the first one checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

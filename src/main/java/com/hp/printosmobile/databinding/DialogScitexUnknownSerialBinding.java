/*
 * Gives typed access to the dialog layout R.layout.dialog_scitex_unknown_serial. inflate() builds
 * the layout and hands its root to bind(), which finds the four text views by id and either
 * returns a binding or throws, naming the first id it could not find. The root FrameLayout fills
 * both rootView and touchOutside, so those two fields refer to the same view.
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

public final class DialogScitexUnknownSerialBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HPTextView contactUsButton;

    @NonNull
    public final HPTextView dialogBodyTextView;

    @NonNull
    public final HPTextView dialogTitleTextView;

    @NonNull
    public final HPTextView gotItButton;

    /**
     * Same object as rootView. bind() takes it from the root instead of searching for it.
     */
    @NonNull
    public final FrameLayout touchOutside;

    private DialogScitexUnknownSerialBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView contactUsButton, @NonNull HPTextView dialogBodyTextView,
      @NonNull HPTextView dialogTitleTextView, @NonNull HPTextView gotItButton,
      @NonNull FrameLayout touchOutside) {
        this.rootView = rootView;
        this.contactUsButton = contactUsButton;
        this.dialogBodyTextView = dialogBodyTextView;
        this.dialogTitleTextView = dialogTitleTextView;
        this.gotItButton = gotItButton;
        this.touchOutside = touchOutside;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScitexUnknownSerialBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so root layout attributes from the XML that need a parent are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScitexUnknownSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent only supplies layout parameters and
        // addView below does the attaching. A true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_scitex_unknown_serial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScitexUnknownSerialBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of this labelled block leaves
        // id on the first missing view. With both body and title absent, only the body id is
        // reported.
        missingId: {
            id = R.id.contact_us_button;
            HPTextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
            if (contactUsButton == null) {
                break missingId;
            }

            id = R.id.dialog_body_text_view;
            HPTextView dialogBodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (dialogBodyTextView == null) {
                break missingId;
            }

            id = R.id.dialog_title_text_view;
            HPTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitleTextView == null) {
                break missingId;
            }

            id = R.id.got_it_button;
            HPTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
            if (gotItButton == null) {
                break missingId;
            }

            // The root is the touch-outside view itself, so it is cast, not looked up. A root that
            // isn't a FrameLayout throws ClassCastException here.
            FrameLayout touchOutside = (FrameLayout) rootView;

            return new DialogScitexUnknownSerialBinding((FrameLayout) rootView, contactUsButton,
                dialogBodyTextView, dialogTitleTextView, gotItButton, touchOutside);
        }
        // getResourceName turns the recorded numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

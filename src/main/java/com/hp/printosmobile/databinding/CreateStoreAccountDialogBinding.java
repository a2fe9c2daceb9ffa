/*
 * Binds the create-store-account dialog: a FrameLayout root holding a content area, an image, a
 * description, and a row with cancel and create-account controls. bind looks up six children by id
 * in order and throws naming the first one absent. dialogLayout is not looked up; it is the root
 * itself, cast once for that field and again for the root, so both references point to one
 * FrameLayout. Every field is reachable only after bind succeeds, so none is null.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class CreateStoreAccountDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A ResizeTextView, unlike the create-account control, which is a plain HPTextView.
     */
    @NonNull
    public final ResizeTextView buttonCancel;

    @NonNull
    public final HPTextView buttonCreateAccount;

    @NonNull
    public final LinearLayout buttonsView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final HPTextView descriptionTextView;

    /**
     * Same instance as rootView and the value of getRoot().
     */
    @NonNull
    public final FrameLayout dialogLayout;

    @NonNull
    public final ImageView inviteAllImage;

    private CreateStoreAccountDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ResizeTextView buttonCancel, @NonNull HPTextView buttonCreateAccount,
            @NonNull LinearLayout buttonsView, @NonNull LinearLayout contentView,
            @NonNull HPTextView descriptionTextView, @NonNull FrameLayout dialogLayout,
            @NonNull ImageView inviteAllImage) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonCreateAccount = buttonCreateAccount;
        this.buttonsView = buttonsView;
        this.contentView = contentView;
        this.descriptionTextView = descriptionTextView;
        this.dialogLayout = dialogLayout;
        this.inviteAllImage = inviteAllImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateStoreAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateStoreAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does that when asked and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.create_store_account_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateStoreAccountDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow alphabetical id order. The root cast for dialogLayout sits between
            // description_text_view and invite_all_image and does not change id.
            id = R.id.button_cancel;
            ResizeTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_create_account;
            HPTextView buttonCreateAccount = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateAccount == null) {
                break missingId;
            }

            id = R.id.buttons_view;
            LinearLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
            if (buttonsView == null) {
                break missingId;
            }

            id = R.id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.description_text_view;
            HPTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a FrameLayout, after five lookups
            // have passed but before invite_all_image is checked.
            FrameLayout dialogLayout = (FrameLayout) rootView;

            id = R.id.invite_all_image;
            ImageView inviteAllImage = ViewBindings.findChildViewById(rootView, id);
            if (inviteAllImage == null) {
                break missingId;
            }

            // A second cast of the same root, so rootView and dialogLayout end up identical.
            return new CreateStoreAccountDialogBinding((FrameLayout) rootView, buttonCancel,
                    buttonCreateAccount, buttonsView, contentView, descriptionTextView, dialogLayout,
                    inviteAllImage);
        }
        // id names the lookup that returned null; when all six children are present this line is
        // never reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

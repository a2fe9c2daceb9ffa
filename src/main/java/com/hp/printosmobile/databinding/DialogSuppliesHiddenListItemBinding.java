/*
 * Holds typed references to the four child views of the dialog_supplies_hidden_list_item layout,
 * whose root is a LinearLayout. A caller either calls inflate, which builds the layout and passes
 * its root to bind, or passes an existing root straight to bind. bind finds each child by id and
 * throws before the constructor runs if any child is absent, so every public field is non-null for
 * as long as the instance exists.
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

public final class DialogSuppliesHiddenListItemBinding implements ViewBinding {
    /**
     * The root view that getRoot returns. It is the inflated or supplied view cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView categoryImageView;

    @NonNull
    public final HPTextView itemDescriptionTextView;

    @NonNull
    public final HPTextView itemNumberTextView;

    @NonNull
    public final FrameLayout unhideButton;

    private DialogSuppliesHiddenListItemBinding(@NonNull LinearLayout rootView,
                                                @NonNull ImageView categoryImageView, @NonNull HPTextView itemDescriptionTextView,
                                                @NonNull HPTextView itemNumberTextView, @NonNull FrameLayout unhideButton) {
        this.rootView = rootView;
        this.categoryImageView = categoryImageView;
        this.itemDescriptionTextView = itemDescriptionTextView;
        this.itemNumberTextView = itemNumberTextView;
        this.unhideButton = unhideButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSuppliesHiddenListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuppliesHiddenListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, because inflating with attach set to true
        // returns the parent, and bind needs the layout's own root. The parent is still passed so
        // that it can supply layout params.
        View root = inflater.inflate(R.layout.dialog_supplies_hidden_list_item, parent, false);
        // Passing true with a null parent fails here with a NullPointerException, so attaching
        // needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSuppliesHiddenListItemBinding bind(@NonNull View rootView) {
        // After each step, id holds the id of the most recent lookup, so after a break it names
        // the first view that was not found.
        int id;
        // Any lookup that returns null breaks out of this block. That skips the constructor and
        // falls through to the throw below.
        missingId: {
            id = R.id.category_image_view;
            ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
            if (categoryImageView == null) {
                break missingId;
            }

            id = R.id.item_description_text_view;
            HPTextView itemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.item_number_text_view;
            HPTextView itemNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemNumberTextView == null) {
                break missingId;
            }

            id = R.id.unhide_button;
            FrameLayout unhideButton = ViewBindings.findChildViewById(rootView, id);
            if (unhideButton == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a missing child is reported
            // before a root of the wrong type can raise ClassCastException.
            return new DialogSuppliesHiddenListItemBinding((LinearLayout) rootView, categoryImageView,
                    itemDescriptionTextView, itemNumberTextView, unhideButton);
        }
        // For example, if item_number_text_view is absent, id still equals
        // R.id.item_number_text_view and the message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the dialog_week_press_status layout, whose root is a RelativeLayout, in typed fields. The
 * fields are six children found by id, plus the root itself as dialogLayout. Callers go through
 * inflate, which creates the views and calls bind, or call bind directly with an existing root.
 * bind checks the children in a fixed order and raises an exception naming the first absent one,
 * so an instance only exists when every view is present.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogWeekPressStatusBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same object as dialogLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    /**
     * Unlike in some other bindings, contentLayout here is a child LinearLayout found by id, not
     * the root.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * dialogLayout is the root view cast to RelativeLayout, so it and getRoot are the same view.
     */
    @NonNull
    public final RelativeLayout dialogLayout;

    @NonNull
    public final LinearLayout hearLayout;

    @NonNull
    public final HPTextView msgTextView;

    /**
     * A RecyclerView found by id. bind only finds it and sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView pressList;

    @NonNull
    public final HPTextView updatedTextView;

    private DialogWeekPressStatusBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageView closeButton, @NonNull LinearLayout contentLayout,
                                         @NonNull RelativeLayout dialogLayout, @NonNull LinearLayout hearLayout,
                                         @NonNull HPTextView msgTextView, @NonNull RecyclerView pressList,
                                         @NonNull HPTextView updatedTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.dialogLayout = dialogLayout;
        this.hearLayout = hearLayout;
        this.msgTextView = msgTextView;
        this.pressList = pressList;
        this.updatedTextView = updatedTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWeekPressStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWeekPressStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so that bind receives the layout's own root and not
        // the parent.
        View root = inflater.inflate(R.layout.dialog_week_press_status, parent, false);
        // A null parent combined with attachToParent true throws a NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWeekPressStatusBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so the error message names the exact
        // missing view.
        int id;
        // Each null lookup breaks out of this block. The constructor is then skipped and the code
        // reaches the throw.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is cast here, after close_button and content_layout are found. A root of
            // another type throws ClassCastException before the later children are checked.
            RelativeLayout dialogLayout = (RelativeLayout) rootView;

            id = R.id.hear_layout;
            LinearLayout hearLayout = ViewBindings.findChildViewById(rootView, id);
            if (hearLayout == null) {
                break missingId;
            }

            id = R.id.msg_text_view;
            HPTextView msgTextView = ViewBindings.findChildViewById(rootView, id);
            if (msgTextView == null) {
                break missingId;
            }

            id = R.id.press_list;
            RecyclerView pressList = ViewBindings.findChildViewById(rootView, id);
            if (pressList == null) {
                break missingId;
            }

            id = R.id.updated_text_view;
            HPTextView updatedTextView = ViewBindings.findChildViewById(rootView, id);
            if (updatedTextView == null) {
                break missingId;
            }

            // rootView is cast again for the root field, giving the same reference as
            // dialogLayout.
            return new DialogWeekPressStatusBinding((RelativeLayout) rootView, closeButton,
                    contentLayout, dialogLayout, hearLayout, msgTextView, pressList, updatedTextView);
        }
        // For example, with hear_layout absent but close_button and content_layout present, the
        // exception names hear_layout, and the later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

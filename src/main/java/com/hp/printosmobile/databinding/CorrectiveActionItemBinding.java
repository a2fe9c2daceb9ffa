/*
 * Binds a single-row layout, a LinearLayout root with one HPTextView, so each row built through
 * inflate or bind exposes that text view directly. bind needs only that one child and throws
 * naming it if it is absent.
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

public final class CorrectiveActionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HPTextView correctiveActionText;

    private CorrectiveActionItemBinding(@NonNull LinearLayout rootView,
            @NonNull HPTextView correctiveActionText) {
        this.rootView = rootView;
        this.correctiveActionText = correctiveActionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CorrectiveActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CorrectiveActionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is never passed to the inflater, so the returned view is always the row
        // root. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.corrective_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CorrectiveActionItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id the error below can ever name is
        // corrective_action_text.
        missingId: {
            id = R.id.corrective_action_text;
            HPTextView correctiveActionText = ViewBindings.findChildViewById(rootView, id);
            if (correctiveActionText == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a LinearLayout.
            return new CorrectiveActionItemBinding((LinearLayout) rootView, correctiveActionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

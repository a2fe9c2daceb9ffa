/*
 * Gives typed access to the root of the dummy_content layout, a LinearLayout with no child fields.
 * inflate creates it and bind only checks for null and casts it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;

public final class DummyContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DummyContentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DummyContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DummyContentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives this layout's root, not the parent.
        View root = inflater.inflate(R.layout.dummy_content, parent, false);
        // attachToParent true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DummyContentBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so this check turns a null root
        // into an explicit NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new DummyContentBinding((LinearLayout) rootView);
    }
}

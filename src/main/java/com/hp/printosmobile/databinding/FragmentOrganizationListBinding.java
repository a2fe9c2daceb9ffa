/*
 * Binds a screen with a text input field above a RecyclerView of organizations. inflate produces
 * the view tree and bind looks up both ids under the root, returning a binding only if both exist.
 * Otherwise it throws, naming the missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public final class FragmentOrganizationListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HPEditText organizationInputField;

    @NonNull
    public final RecyclerView organizationList;

    /**
     * Private, so every instance comes from bind with both views already checked as non-null.
     */
    private FragmentOrganizationListBinding(@NonNull LinearLayout rootView,
            @NonNull HPEditText organizationInputField, @NonNull RecyclerView organizationList) {
        this.rootView = rootView;
        this.organizationInputField = organizationInputField;
        this.organizationList = organizationList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrganizationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the result is the new root. It is added to parent only when
     * asked, which requires parent to be non-null.
     */
    @NonNull
    public static FragmentOrganizationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_organization_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The input field is looked up first. If neither view exists, the exception names
     * organization_input_field.
     */
    @NonNull
    public static FragmentOrganizationListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.organization_input_field;
            HPEditText organizationInputField = ViewBindings.findChildViewById(rootView, id);
            if (organizationInputField == null) {
                break missingId;
            }

            id = R.id.organization_list;
            RecyclerView organizationList = ViewBindings.findChildViewById(rootView, id);
            if (organizationList == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other root type throws ClassCastException here
            // rather than the missing-view exception.
            return new FragmentOrganizationListBinding((LinearLayout) rootView,
                    organizationInputField, organizationList);
        }
        // id still holds the lookup that failed, so the message reports exactly that view's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

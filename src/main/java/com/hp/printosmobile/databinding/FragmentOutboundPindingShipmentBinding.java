/*
 * Gives typed access to six views of the fragment_outbound_pinding_shipment layout, whose root is
 * a FrameLayout. Either inflate method inflates the layout and passes its root to bind. bind finds
 * each view by id in a fixed order and throws on the first one that is absent, so every instance
 * has all fields non-null.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentOutboundPindingShipmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clDataContainer;

    @NonNull
    public final ConstraintLayout clLoadingContainer;

    @NonNull
    public final ConstraintLayout clNoDataContainer;

    @NonNull
    public final RecyclerView rvShipments;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final HPTextView tvEmptyMessage;

    /**
     * Private; bind calls it only after all six lookups succeed.
     */
    private FragmentOutboundPindingShipmentBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clDataContainer, @NonNull ConstraintLayout clLoadingContainer,
            @NonNull ConstraintLayout clNoDataContainer, @NonNull RecyclerView rvShipments,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull HPTextView tvEmptyMessage) {
        this.rootView = rootView;
        this.clDataContainer = clDataContainer;
        this.clLoadingContainer = clLoadingContainer;
        this.clNoDataContainer = clNoDataContainer;
        this.rvShipments = rvShipments;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvEmptyMessage = tvEmptyMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOutboundPindingShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that the returned view is the layout root, then attaches by
     * hand; parent must be non-null when attachToParent is true, or addView throws.
     */
    @NonNull
    public static FragmentOutboundPindingShipmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_outbound_pinding_shipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block lets any failed check jump straight to the error path with id still set to
     * the missing view. For example, a layout lacking swipe_refresh_layout fails at the fifth
     * check, and the message names swipe_refresh_layout, not tv_empty_message, because lookup
     * stops there.
     */
    @NonNull
    public static FragmentOutboundPindingShipmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_data_container;
            ConstraintLayout clDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (clDataContainer == null) {
                break missingId;
            }

            id = R.id.cl_loading_container;
            ConstraintLayout clLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (clLoadingContainer == null) {
                break missingId;
            }

            id = R.id.cl_no_data_container;
            ConstraintLayout clNoDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (clNoDataContainer == null) {
                break missingId;
            }

            id = R.id.rv_shipments;
            RecyclerView rvShipments = ViewBindings.findChildViewById(rootView, id);
            if (rvShipments == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_empty_message;
            HPTextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMessage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other type throws
            // ClassCastException here.
            return new FragmentOutboundPindingShipmentBinding((FrameLayout) rootView, clDataContainer,
                    clLoadingContainer, clNoDataContainer, rvShipments, swipeRefreshLayout,
                    tvEmptyMessage);
        }
        // Resolves the last assigned id to its resource name for the exception message; an id with
        // no name makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

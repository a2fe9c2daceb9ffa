/*
 * Binds the order item part details layout to typed public fields, so an activity can reach its
 * views without repeated lookups. The two inflate methods create the layout and end in bind, or a
 * caller can pass an already inflated root straight to bind. bind looks up each of the eight
 * required children in a fixed order and stops at the first one it cannot find, throwing with that
 * view's resource name. Only when every lookup succeeds does it build the binding through the
 * private constructor, wrapping the included toolbar in its own MenuToolbarBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityOrderItemPartDetailsBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot; bind casts the given view to LinearLayout only after
     * all lookups pass, so a root of another type fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clDataContainer;

    @NonNull
    public final ConstraintLayout clLoadingContainer;

    /**
     * A nested binding, not a view: children of the included toolbar are reached through it, and
     * its own bind has already checked them.
     */
    @NonNull
    public final MenuToolbarBinding incToolbarLayout;

    @NonNull
    public final ImageView ivCreateOrder;

    @NonNull
    public final RelativeLayout rlNoDataContainer;

    @NonNull
    public final HPTabLayout slidingTabs;

    @NonNull
    public final HPTextView tvNoOrdersFoundLabel;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Two ConstraintLayout parameters sit side by side, so swapping them at the call in bind would
     * still compile; argument order there must match this list.
     */
    private ActivityOrderItemPartDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clDataContainer, @NonNull ConstraintLayout clLoadingContainer,
            @NonNull MenuToolbarBinding incToolbarLayout, @NonNull ImageView ivCreateOrder,
            @NonNull RelativeLayout rlNoDataContainer, @NonNull HPTabLayout slidingTabs,
            @NonNull HPTextView tvNoOrdersFoundLabel, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.clDataContainer = clDataContainer;
        this.clLoadingContainer = clLoadingContainer;
        this.incToolbarLayout = incToolbarLayout;
        this.ivCreateOrder = ivCreateOrder;
        this.rlNoDataContainer = rlNoDataContainer;
        this.slidingTabs = slidingTabs;
        this.tvNoOrdersFoundLabel = tvNoOrdersFoundLabel;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderItemPartDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderItemPartDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root itself is returned, and parent is only used for
        // layout params; when attachToParent is true, parent must be non-null because addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.activity_order_item_part_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderItemPartDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block is the single failure exit: any null lookup breaks out to the throw
        // below, and id still holds the id of the lookup that failed.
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

            id = R.id.inc_toolbar_layout;
            View incToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (incToolbarLayout == null) {
                break missingId;
            }
            // The included view is only checked for presence here; MenuToolbarBinding.bind then
            // runs its own lookups inside it and throws on its own if one fails.
            MenuToolbarBinding binding_incToolbarLayout = MenuToolbarBinding.bind(incToolbarLayout);

            id = R.id.iv_create_order;
            ImageView ivCreateOrder = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateOrder == null) {
                break missingId;
            }

            id = R.id.rl_no_data_container;
            RelativeLayout rlNoDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlNoDataContainer == null) {
                break missingId;
            }

            id = R.id.sliding_tabs;
            HPTabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabs == null) {
                break missingId;
            }

            id = R.id.tv_no_orders_found_label;
            HPTextView tvNoOrdersFoundLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOrdersFoundLabel == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new ActivityOrderItemPartDetailsBinding((LinearLayout) rootView, clDataContainer,
                    clLoadingContainer, binding_incToolbarLayout, ivCreateOrder,
                    rlNoDataContainer, slidingTabs, tvNoOrdersFoundLabel, viewpager);
        }
        // getResourceName gives the package:id/entry form, so a missing viewpager yields a message
        // ending in id/viewpager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the activity_scitex_supplies_categories_summary layout to typed final fields,
 * so callers reach each child without their own lookups. A caller either calls inflate, which
 * builds the layout and passes its root to bind, or calls bind on a root it already holds. bind
 * looks up each required child by ID in a fixed order and wraps the three included layouts in
 * their own binding classes. Only then does it run the private constructor, so an instance exists
 * only when every lookup succeeded. The first child not found stops binding with an exception
 * naming its resource ID.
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

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategorySummaryPanel;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding never changes after it is built.
 */
public final class ActivityScitexSuppliesCategoriesSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FabSpeedDial actionsFab;

  @NonNull
  public final HPTextView continueButton;

  @NonNull
  public final ConstraintLayout dataLayer;

  /**
   * Holds the binding of an included layout rather than its bare View, so the included layout's
   * own children are reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding errorIncludedLayout;

  @NonNull
  public final ConstraintLayout errorLayer;

  @NonNull
  public final HPTextView expirationLabel;

  @NonNull
  public final ConstraintLayout fullCycleCountContainer;

  @NonNull
  public final LinearLayout headerCardView;

  @NonNull
  public final ScitexCategorySummaryViewholderBinding headerIncludedLayout;

  /**
   * Three fields share the ScitexCategorySummaryPanel type and bind tells them apart only by ID,
   * so if the layout swapped inks_category_panel and wwc_category_panel the fields would swap with
   * no error.
   */
  @NonNull
  public final ScitexCategorySummaryPanel inksCategoryPanel;

  @NonNull
  public final ImageView ivNoPermission;

  @NonNull
  public final RelativeLayout loadingLayer;

  @NonNull
  public final ConstraintLayout noPermissionContainer;

  @NonNull
  public final LinearLayout partStatusLayout;

  @NonNull
  public final ScitexCategorySummaryPanel printheadsCategoryPanel;

  @NonNull
  public final SuppliesToolbarBinding toolbarIncludedLayout;

  @NonNull
  public final HPTextView tvNoPermission;

  @NonNull
  public final ScitexCategorySummaryPanel wwcCategoryPanel;

  private ActivityScitexSuppliesCategoriesSummaryBinding(
      @NonNull ConstraintLayout rootView, @NonNull FabSpeedDial actionsFab,
      @NonNull HPTextView continueButton, @NonNull ConstraintLayout dataLayer,
      @NonNull ErrorLayoutBinding errorIncludedLayout, @NonNull ConstraintLayout errorLayer,
      @NonNull HPTextView expirationLabel, @NonNull ConstraintLayout fullCycleCountContainer,
      @NonNull LinearLayout headerCardView,
      @NonNull ScitexCategorySummaryViewholderBinding headerIncludedLayout,
      @NonNull ScitexCategorySummaryPanel inksCategoryPanel, @NonNull ImageView ivNoPermission,
      @NonNull RelativeLayout loadingLayer, @NonNull ConstraintLayout noPermissionContainer,
      @NonNull LinearLayout partStatusLayout,
      @NonNull ScitexCategorySummaryPanel printheadsCategoryPanel,
      @NonNull SuppliesToolbarBinding toolbarIncludedLayout, @NonNull HPTextView tvNoPermission,
      @NonNull ScitexCategorySummaryPanel wwcCategoryPanel) {
    this.rootView = rootView;
    this.actionsFab = actionsFab;
    this.continueButton = continueButton;
    this.dataLayer = dataLayer;
    this.errorIncludedLayout = errorIncludedLayout;
    this.errorLayer = errorLayer;
    this.expirationLabel = expirationLabel;
    this.fullCycleCountContainer = fullCycleCountContainer;
    this.headerCardView = headerCardView;
    this.headerIncludedLayout = headerIncludedLayout;
    this.inksCategoryPanel = inksCategoryPanel;
    this.ivNoPermission = ivNoPermission;
    this.loadingLayer = loadingLayer;
    this.noPermissionContainer = noPermissionContainer;
    this.partStatusLayout = partStatusLayout;
    this.printheadsCategoryPanel = printheadsCategoryPanel;
    this.toolbarIncludedLayout = toolbarIncludedLayout;
    this.tvNoPermission = tvNoPermission;
    this.wwcCategoryPanel = wwcCategoryPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScitexSuppliesCategoriesSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attachment the root gets no layout params from a container; the caller
    // places getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScitexSuppliesCategoriesSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent without adding the view; the add, if any, happens below.
    View root = inflater.inflate(R.layout.activity_scitex_supplies_categories_summary, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but this line dereferences it, so attachToParent true needs a
      // non-null parent.
      parent.addView(root);
    }
    // Binding runs after the add, so if a view is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds the expected IDs; nothing checks which layout it came from,
   * only that each ID is found with a matching type and that the root itself is a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityScitexSuppliesCategoriesSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    // The labeled block gives one exit for every failed lookup: id always holds the ID last tried,
    // so after a break it names the view not found. Lookups stop at the first miss, so only one
    // missing view is reported even when several are absent.
    missingId: {
      id = R.id.actions_fab;
      // findChildViewById returns null when no view has the ID, which each null check relies on; a
      // view that exists but has another type fails the assignment with ClassCastException instead
      // of breaking out.
      FabSpeedDial actionsFab = ViewBindings.findChildViewById(rootView, id);
      if (actionsFab == null) {
        break missingId;
      }

      id = R.id.continue_button;
      HPTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.data_layer;
      ConstraintLayout dataLayer = ViewBindings.findChildViewById(rootView, id);
      if (dataLayer == null) {
        break missingId;
      }

      id = R.id.error_included_layout;
      View errorIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorIncludedLayout == null) {
        break missingId;
      }
      // The wrap runs straight after the null check, so anything ErrorLayoutBinding.bind throws
      // surfaces before error_layer or any later ID is looked up.
      ErrorLayoutBinding binding_errorIncludedLayout = ErrorLayoutBinding.bind(errorIncludedLayout);

      id = R.id.error_layer;
      ConstraintLayout errorLayer = ViewBindings.findChildViewById(rootView, id);
      if (errorLayer == null) {
        break missingId;
      }

      id = R.id.expiration_label;
      HPTextView expirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationLabel == null) {
        break missingId;
      }

      id = R.id.full_cycle_count_container;
      ConstraintLayout fullCycleCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullCycleCountContainer == null) {
        break missingId;
      }

      id = R.id.header_card_view;
      LinearLayout headerCardView = ViewBindings.findChildViewById(rootView, id);
      if (headerCardView == null) {
        break missingId;
      }

      id = R.id.header_included_layout;
      View headerIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerIncludedLayout == null) {
        break missingId;
      }
      ScitexCategorySummaryViewholderBinding binding_headerIncludedLayout = ScitexCategorySummaryViewholderBinding.bind(headerIncludedLayout);

      id = R.id.inks_category_panel;
      ScitexCategorySummaryPanel inksCategoryPanel = ViewBindings.findChildViewById(rootView, id);
      if (inksCategoryPanel == null) {
        break missingId;
      }

      id = R.id.iv_no_permission;
      ImageView ivNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPermission == null) {
        break missingId;
      }

      id = R.id.loading_layer;
      RelativeLayout loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.no_permission_container;
      ConstraintLayout noPermissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionContainer == null) {
        break missingId;
      }

      id = R.id.part_status_layout;
      LinearLayout partStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (partStatusLayout == null) {
        break missingId;
      }

      id = R.id.printheads_category_panel;
      ScitexCategorySummaryPanel printheadsCategoryPanel = ViewBindings.findChildViewById(rootView, id);
      if (printheadsCategoryPanel == null) {
        break missingId;
      }

      id = R.id.toolbar_included_layout;
      View toolbarIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncludedLayout == null) {
        break missingId;
      }
      SuppliesToolbarBinding binding_toolbarIncludedLayout = SuppliesToolbarBinding.bind(toolbarIncludedLayout);

      id = R.id.tv_no_permission;
      HPTextView tvNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermission == null) {
        break missingId;
      }

      id = R.id.wwc_category_panel;
      ScitexCategorySummaryPanel wwcCategoryPanel = ViewBindings.findChildViewById(rootView, id);
      if (wwcCategoryPanel == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup passed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityScitexSuppliesCategoriesSummaryBinding((ConstraintLayout) rootView,
          actionsFab, continueButton, dataLayer, binding_errorIncludedLayout, errorLayer,
          expirationLabel, fullCycleCountContainer, headerCardView, binding_headerIncludedLayout,
          inksCategoryPanel, ivNoPermission, loadingLayer, noPermissionContainer, partStatusLayout,
          printheadsCategoryPanel, binding_toolbarIncludedLayout, tvNoPermission, wwcCategoryPanel);
    }
    // getResourceName turns the int into its full name: if continue_button is absent, id holds
    // R.id.continue_button at the break and the message ends in the package name followed by
    // :id/continue_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so bind never returns null and callers need no
    // try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_edit_scitex_part_landing layout to typed final fields so callers
 * reach them without repeated lookups. Callers get an instance through inflate, which inflates the
 * layout and delegates to bind, or they call bind directly on a root inflated elsewhere. bind
 * resolves every required view in a fixed order, wraps the two included layouts in their own
 * bindings, and fails fast with the resource name of the first view it cannot find.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Instances hold only the views found at bind time; all fields are final, so a rebuilt view tree
 * needs a new binding.
 */
public final class ActivityEditScitexPartLandingBinding implements ViewBinding {
  /**
   * Kept private and returned as ConstraintLayout by getRoot, because bind casts the root to that
   * type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HPTextView addToInventoryLinkView;

  @NonNull
  public final LinearLayout clickScanSerialsView;

  @NonNull
  public final HPTextView completionButton;

  @NonNull
  public final HPTextView cycleCountDisclaimerMsgView;

  @NonNull
  public final LinearLayout cycleCountOtherOptionsContainer;

  @NonNull
  public final ConstraintLayout dataLayer;

  /**
   * Holds a nested binding rather than a raw view: bind wraps the included header view, so its
   * children are reached through this object.
   */
  @NonNull
  public final ScitexSupplyItemHeaderBinding headerIncludedLayout;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout noPartsAvailableContainer;

  @NonNull
  public final HPTextView noPartsLabel;

  @NonNull
  public final HPTextView otherOptionsView;

  @NonNull
  public final NestedScrollView previewScreenScrollView;

  @NonNull
  public final HPTextView scannerButtonLabel;

  @NonNull
  public final View separator;

  /**
   * Nested binding for the included toolbar, built the same way as the header binding.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarIncludedLayout;

  @NonNull
  public final HPTextView tvRemoveItem;

  @NonNull
  public final HPTextView zeroUnitsConfirmLink;

  /**
   * Private so every instance comes from bind, which has found each argument non-null before
   * construction.
   */
  private ActivityEditScitexPartLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HPTextView addToInventoryLinkView, @NonNull LinearLayout clickScanSerialsView,
      @NonNull HPTextView completionButton, @NonNull HPTextView cycleCountDisclaimerMsgView,
      @NonNull LinearLayout cycleCountOtherOptionsContainer,
      @NonNull ConstraintLayout dataLayer,
      @NonNull ScitexSupplyItemHeaderBinding headerIncludedLayout,
      @NonNull RecyclerView itemsRecycler, @NonNull RelativeLayout loadingContainer,
      @NonNull RelativeLayout noPartsAvailableContainer, @NonNull HPTextView noPartsLabel,
      @NonNull HPTextView otherOptionsView, @NonNull NestedScrollView previewScreenScrollView,
      @NonNull HPTextView scannerButtonLabel, @NonNull View separator,
      @NonNull SimpleToolbarBinding toolbarIncludedLayout, @NonNull HPTextView tvRemoveItem,
      @NonNull HPTextView zeroUnitsConfirmLink) {
    this.rootView = rootView;
    this.addToInventoryLinkView = addToInventoryLinkView;
    this.clickScanSerialsView = clickScanSerialsView;
    this.completionButton = completionButton;
    this.cycleCountDisclaimerMsgView = cycleCountDisclaimerMsgView;
    this.cycleCountOtherOptionsContainer = cycleCountOtherOptionsContainer;
    this.dataLayer = dataLayer;
    this.headerIncludedLayout = headerIncludedLayout;
    this.itemsRecycler = itemsRecycler;
    this.loadingContainer = loadingContainer;
    this.noPartsAvailableContainer = noPartsAvailableContainer;
    this.noPartsLabel = noPartsLabel;
    this.otherOptionsView = otherOptionsView;
    this.previewScreenScrollView = previewScreenScrollView;
    this.scannerButtonLabel = scannerButtonLabel;
    this.separator = separator;
    this.toolbarIncludedLayout = toolbarIncludedLayout;
    this.tvRemoveItem = tvRemoveItem;
    this.zeroUnitsConfirmLink = zeroUnitsConfirmLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityEditScitexPartLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditScitexPartLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the returned view is the layout's own root, which bind needs rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_scitex_part_landing, parent, false);
    // Attachment is done by hand; parent must be non-null whenever attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditScitexPartLandingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // The variable id always holds the last looked-up resource id, so on a break it names the
    // missing view; lookups run in this fixed order and the first absent one is reported, e.g.
    // with data_layer and separator both missing, the message names data_layer.
    missingId: {
      id = R.id.add_to_inventory_link_view;
      // Each lookup searches below rootView; a null result stops binding at once without checking
      // the remaining ids.
      HPTextView addToInventoryLinkView = ViewBindings.findChildViewById(rootView, id);
      if (addToInventoryLinkView == null) {
        break missingId;
      }

      id = R.id.click_scan_serials_view;
      LinearLayout clickScanSerialsView = ViewBindings.findChildViewById(rootView, id);
      if (clickScanSerialsView == null) {
        break missingId;
      }

      id = R.id.completion_button;
      HPTextView completionButton = ViewBindings.findChildViewById(rootView, id);
      if (completionButton == null) {
        break missingId;
      }

      id = R.id.cycle_count_disclaimer_msg_view;
      HPTextView cycleCountDisclaimerMsgView = ViewBindings.findChildViewById(rootView, id);
      if (cycleCountDisclaimerMsgView == null) {
        break missingId;
      }

      id = R.id.cycle_count_other_options_container;
      LinearLayout cycleCountOtherOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cycleCountOtherOptionsContainer == null) {
        break missingId;
      }

      id = R.id.data_layer;
      ConstraintLayout dataLayer = ViewBindings.findChildViewById(rootView, id);
      if (dataLayer == null) {
        break missingId;
      }

      id = R.id.header_included_layout;
      View headerIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerIncludedLayout == null) {
        break missingId;
      }
      // The included view is wrapped at once, so any checks in ScitexSupplyItemHeaderBinding.bind
      // run before the remaining ids here are looked up.
      ScitexSupplyItemHeaderBinding binding_headerIncludedLayout = ScitexSupplyItemHeaderBinding.bind(headerIncludedLayout);

      id = R.id.items_recycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.no_parts_available_container;
      RelativeLayout noPartsAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (noPartsAvailableContainer == null) {
        break missingId;
      }

      id = R.id.no_parts_label;
      HPTextView noPartsLabel = ViewBindings.findChildViewById(rootView, id);
      if (noPartsLabel == null) {
        break missingId;
      }

      id = R.id.other_options_view;
      HPTextView otherOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsView == null) {
        break missingId;
      }

      id = R.id.preview_screen_scroll_view;
      NestedScrollView previewScreenScrollView = ViewBindings.findChildViewById(rootView, id);
      if (previewScreenScrollView == null) {
        break missingId;
      }

      id = R.id.scanner_button_label;
      HPTextView scannerButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (scannerButtonLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar_included_layout;
      View toolbarIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncludedLayout == null) {
        break missingId;
      }
      // As with the header, the toolbar view is wrapped in its binding right after it is found.
      SimpleToolbarBinding binding_toolbarIncludedLayout = SimpleToolbarBinding.bind(toolbarIncludedLayout);

      id = R.id.tv_remove_item;
      HPTextView tvRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveItem == null) {
        break missingId;
      }

      id = R.id.zero_units_confirm_link;
      HPTextView zeroUnitsConfirmLink = ViewBindings.findChildViewById(rootView, id);
      if (zeroUnitsConfirmLink == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if bind is
      // given a root that is not a ConstraintLayout.
      return new ActivityEditScitexPartLandingBinding((ConstraintLayout) rootView,
          addToInventoryLinkView, clickScanSerialsView, completionButton,
          cycleCountDisclaimerMsgView, cycleCountOtherOptionsContainer, dataLayer,
          binding_headerIncludedLayout, itemsRecycler, loadingContainer, noPartsAvailableContainer,
          noPartsLabel, otherOptionsView, previewScreenScrollView, scannerButtonLabel, separator,
          binding_toolbarIncludedLayout, tvRemoveItem, zeroUnitsConfirmLink);
    }
    // Converts the stored int id to its package:type/entry name for the message; this local may
    // share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the @NonNull contract of the fields that could not
    // be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

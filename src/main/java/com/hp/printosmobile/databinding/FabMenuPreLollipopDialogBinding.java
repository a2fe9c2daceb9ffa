/*
 * Holds typed references to the views of the fab_menu_pre_lollipop_dialog layout: a title, a
 * progress bar and seven table-row buttons under a RelativeLayout root. A caller gets an instance
 * from inflate, which builds the layout and then delegates to bind, or calls bind on a view tree
 * it already has. bind resolves each required child by ID and fails fast with the resource name of
 * the first missing one, so a returned binding never holds a null field. contentLayout is the root
 * view itself, so it and getRoot() refer to the same object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FabMenuPreLollipopDialogBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableRow adHocButton;

  @NonNull
  public final TableRow cancelButton;

  @NonNull
  public final TableRow consumptionButton;

  /**
   * Same object as rootView, since bind assigns it from the root rather than looking it up by ID.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TableRow cycleCountButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TableRow podMenuButton;

  @NonNull
  public final TableRow searchItemInInventoryButton;

  @NonNull
  public final TableRow shareInventoryButton;

  @NonNull
  public final HPTextView title;

  private FabMenuPreLollipopDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TableRow adHocButton, @NonNull TableRow cancelButton,
      @NonNull TableRow consumptionButton, @NonNull RelativeLayout contentLayout,
      @NonNull TableRow cycleCountButton, @NonNull ProgressBar loadingIndicator,
      @NonNull TableRow podMenuButton, @NonNull TableRow searchItemInInventoryButton,
      @NonNull TableRow shareInventoryButton, @NonNull HPTextView title) {
    this.rootView = rootView;
    this.adHocButton = adHocButton;
    this.cancelButton = cancelButton;
    this.consumptionButton = consumptionButton;
    this.contentLayout = contentLayout;
    this.cycleCountButton = cycleCountButton;
    this.loadingIndicator = loadingIndicator;
    this.podMenuButton = podMenuButton;
    this.searchItemInInventoryButton = searchItemInInventoryButton;
    this.shareInventoryButton = shareInventoryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FabMenuPreLollipopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabMenuPreLollipopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets a given parent still supply layout
    // params during inflation, while attachment depends only on attachToParent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fab_menu_pre_lollipop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabMenuPreLollipopDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so leaving this labelled block keeps id on the first
    // view not found; with cancel_button absent, the block exits right after ad_hoc_button is
    // found, and id is R.id.cancel_button.
    missingId: {
      id = R.id.ad_hoc_button;
      TableRow adHocButton = ViewBindings.findChildViewById(rootView, id);
      if (adHocButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TableRow cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.consumption_button;
      TableRow consumptionButton = ViewBindings.findChildViewById(rootView, id);
      if (consumptionButton == null) {
        break missingId;
      }

      // No lookup here: the root itself is the content layout, and the cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.cycle_count_button;
      TableRow cycleCountButton = ViewBindings.findChildViewById(rootView, id);
      if (cycleCountButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.pod_menu_button;
      TableRow podMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (podMenuButton == null) {
        break missingId;
      }

      id = R.id.search_item_in_inventory_button;
      TableRow searchItemInInventoryButton = ViewBindings.findChildViewById(rootView, id);
      if (searchItemInInventoryButton == null) {
        break missingId;
      }

      id = R.id.share_inventory_button;
      TableRow shareInventoryButton = ViewBindings.findChildViewById(rootView, id);
      if (shareInventoryButton == null) {
        break missingId;
      }

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FabMenuPreLollipopDialogBinding((RelativeLayout) rootView, adHocButton,
          cancelButton, consumptionButton, contentLayout, cycleCountButton, loadingIndicator,
          podMenuButton, searchItemInInventoryButton, shareInventoryButton, title);
    }
    // Turns the numeric ID into its full resource name, in package:id/entry form, so the exception
    // names the missing view, e.g. ending in id/cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

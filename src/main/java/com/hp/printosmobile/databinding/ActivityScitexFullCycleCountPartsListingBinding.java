/*
 * Binds the views of the Scitex full cycle count parts listing layout to typed fields. The layout
 * holds two action buttons, a footer, a status warning row and text, a loading layer, a recycler
 * and an included toolbar. Callers either inflate the layout, which ends in bind, or call bind on
 * an existing root. bind checks each view in a fixed order and throws on the first one it cannot
 * find, so a returned binding always has every field filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityScitexFullCycleCountPartsListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HPTextView addMoreButton;

  @NonNull
  public final HPTextView finishCountingButton;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout llStatusWarning;

  @NonNull
  public final RelativeLayout loadingLayer;

  @NonNull
  public final RecyclerView sectioningRecycler;

  /**
   * Nested binding for the included simple toolbar; its inner views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarIncludedLayout;

  @NonNull
  public final HPTextView tvStatusWarning;

  /**
   * Private; bind is the only place an instance is made, once all nine references are known.
   */
  private ActivityScitexFullCycleCountPartsListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HPTextView addMoreButton, @NonNull HPTextView finishCountingButton,
      @NonNull LinearLayout footer, @NonNull LinearLayout llStatusWarning,
      @NonNull RelativeLayout loadingLayer, @NonNull RecyclerView sectioningRecycler,
      @NonNull SimpleToolbarBinding toolbarIncludedLayout, @NonNull HPTextView tvStatusWarning) {
    this.rootView = rootView;
    this.addMoreButton = addMoreButton;
    this.finishCountingButton = finishCountingButton;
    this.footer = footer;
    this.llStatusWarning = llStatusWarning;
    this.loadingLayer = loadingLayer;
    this.sectioningRecycler = sectioningRecycler;
    this.toolbarIncludedLayout = toolbarIncludedLayout;
    this.tvStatusWarning = tvStatusWarning;
  }

  /**
   * Satisfies ViewBinding by handing back the root ConstraintLayout kept at bind time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityScitexFullCycleCountPartsListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScitexFullCycleCountPartsListingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout parameters from it
    // without being added yet.
    View root = inflater.inflate(R.layout.activity_scitex_full_cycle_count_parts_listing, parent, false);
    // With attachToParent true, parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScitexFullCycleCountPartsListingBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break it names the view that caused the failure.
    int id;
    // A break from this labelled block goes to the exception, and reaching its end returns the
    // binding.
    missingId: {
      id = R.id.add_more_button;
      HPTextView addMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreButton == null) {
        break missingId;
      }

      id = R.id.finish_counting_button;
      HPTextView finishCountingButton = ViewBindings.findChildViewById(rootView, id);
      if (finishCountingButton == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.ll_status_warning;
      LinearLayout llStatusWarning = ViewBindings.findChildViewById(rootView, id);
      if (llStatusWarning == null) {
        break missingId;
      }

      id = R.id.loading_layer;
      RelativeLayout loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.sectioning_recycler;
      RecyclerView sectioningRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectioningRecycler == null) {
        break missingId;
      }

      // The toolbar's root is looked up as a generic View, because only its nested binding is
      // stored.
      id = R.id.toolbar_included_layout;
      View toolbarIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncludedLayout == null) {
        break missingId;
      }
      // The toolbar's binding is created before tv_status_warning is checked, so that later lookup
      // can still fail after this work is done.
      SimpleToolbarBinding binding_toolbarIncludedLayout = SimpleToolbarBinding.bind(toolbarIncludedLayout);

      id = R.id.tv_status_warning;
      HPTextView tvStatusWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusWarning == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityScitexFullCycleCountPartsListingBinding((ConstraintLayout) rootView,
          addMoreButton, finishCountingButton, footer, llStatusWarning, loadingLayer,
          sectioningRecycler, binding_toolbarIncludedLayout, tvStatusWarning);
    }
    // Converts the saved ID into its resource name so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

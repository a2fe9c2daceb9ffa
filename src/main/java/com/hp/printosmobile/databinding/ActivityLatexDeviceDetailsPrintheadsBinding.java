/*
 * Gives code direct, typed references to the views of the activity_latex_device_details_printheads
 * layout, whose root must be a CardView. Both inflate methods end in bind, and bind can also be
 * called on a root that was inflated elsewhere. bind looks up each required child by id and calls
 * the private constructor only after all lookups have succeeded. A returned binding therefore
 * never holds a null field, and it keeps no state beyond those references.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityLatexDeviceDetailsPrintheadsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llPrintHeadConfiguration;

  @NonNull
  public final HPTextView moreDetailsView;

  @NonNull
  public final HPTextView printHeadConfigurationTextView;

  @NonNull
  public final HPTextView printHeadDataNaTextView;

  /**
   * Filled with the root itself rather than a child found by id, so it always equals getRoot().
   */
  @NonNull
  public final CardView printHeadLayout;

  @NonNull
  public final LinearLayout printHeadList;

  @NonNull
  public final RecyclerView printHeadRecyclerView;

  @NonNull
  public final View printHeadTitleSeparator;

  @NonNull
  public final HPTextView printHeadTitleTextView;

  @NonNull
  public final LinearLayout printheadCardHeader;

  @NonNull
  public final View printheadCardOverlay;

  @NonNull
  public final ImageView printheadShareButton;

  /**
   * Private so that bind is the only way to build a binding; it stores each argument unchanged and
   * checks nothing, relying on bind to have rejected missing views.
   */
  private ActivityLatexDeviceDetailsPrintheadsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llPrintHeadConfiguration, @NonNull HPTextView moreDetailsView,
      @NonNull HPTextView printHeadConfigurationTextView,
      @NonNull HPTextView printHeadDataNaTextView, @NonNull CardView printHeadLayout,
      @NonNull LinearLayout printHeadList, @NonNull RecyclerView printHeadRecyclerView,
      @NonNull View printHeadTitleSeparator, @NonNull HPTextView printHeadTitleTextView,
      @NonNull LinearLayout printheadCardHeader, @NonNull View printheadCardOverlay,
      @NonNull ImageView printheadShareButton) {
    this.rootView = rootView;
    this.llPrintHeadConfiguration = llPrintHeadConfiguration;
    this.moreDetailsView = moreDetailsView;
    this.printHeadConfigurationTextView = printHeadConfigurationTextView;
    this.printHeadDataNaTextView = printHeadDataNaTextView;
    this.printHeadLayout = printHeadLayout;
    this.printHeadList = printHeadList;
    this.printHeadRecyclerView = printHeadRecyclerView;
    this.printHeadTitleSeparator = printHeadTitleSeparator;
    this.printHeadTitleTextView = printHeadTitleTextView;
    this.printheadCardHeader = printheadCardHeader;
    this.printheadCardOverlay = printheadCardOverlay;
    this.printheadShareButton = printheadShareButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatexDeviceDetailsPrintheadsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsPrintheadsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent still supplies layout
    // params, and the call returns the layout root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_latex_device_details_printheads, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one that is absent; the root must
   * be a CardView or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityLatexDeviceDetailsPrintheadsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id into id before searching, so a break leaves id naming the view that
    // was not found. For example, a layout lacking print_head_list fails at the fifth lookup,
    // after the first four succeeded, and control jumps past the return to the code below the
    // block.
    missingId: {
      id = R.id.ll_print_head_configuration;
      // The view type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of reaching the null check.
      LinearLayout llPrintHeadConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (llPrintHeadConfiguration == null) {
        break missingId;
      }

      id = R.id.more_details_view;
      HPTextView moreDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsView == null) {
        break missingId;
      }

      id = R.id.print_head_configuration_text_view;
      HPTextView printHeadConfigurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (printHeadConfigurationTextView == null) {
        break missingId;
      }

      id = R.id.print_head_data_na_text_view;
      HPTextView printHeadDataNaTextView = ViewBindings.findChildViewById(rootView, id);
      if (printHeadDataNaTextView == null) {
        break missingId;
      }

      // The root is not searched for; its own reference is reused, so this step needs no id and no
      // null check.
      CardView printHeadLayout = (CardView) rootView;

      id = R.id.print_head_list;
      LinearLayout printHeadList = ViewBindings.findChildViewById(rootView, id);
      if (printHeadList == null) {
        break missingId;
      }

      id = R.id.print_head_recycler_view;
      RecyclerView printHeadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (printHeadRecyclerView == null) {
        break missingId;
      }

      id = R.id.print_head_title_separator;
      View printHeadTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (printHeadTitleSeparator == null) {
        break missingId;
      }

      id = R.id.print_head_title_text_view;
      HPTextView printHeadTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (printHeadTitleTextView == null) {
        break missingId;
      }

      id = R.id.printhead_card_header;
      LinearLayout printheadCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (printheadCardHeader == null) {
        break missingId;
      }

      id = R.id.printhead_card_overlay;
      View printheadCardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (printheadCardOverlay == null) {
        break missingId;
      }

      id = R.id.printhead_share_button;
      ImageView printheadShareButton = ViewBindings.findChildViewById(rootView, id);
      if (printheadShareButton == null) {
        break missingId;
      }

      return new ActivityLatexDeviceDetailsPrintheadsBinding((CardView) rootView,
          llPrintHeadConfiguration, moreDetailsView, printHeadConfigurationTextView,
          printHeadDataNaTextView, printHeadLayout, printHeadList, printHeadRecyclerView,
          printHeadTitleSeparator, printHeadTitleTextView, printheadCardHeader,
          printheadCardOverlay, printheadShareButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message; only the first missing view in lookup order is reported, even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

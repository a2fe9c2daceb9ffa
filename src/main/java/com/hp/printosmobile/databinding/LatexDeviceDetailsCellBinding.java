/*
 * Holds typed references to the root LinearLayout and fifteen child views of the
 * latex_device_details_cell layout, so callers read fields instead of searching the view tree
 * themselves. Both inflate overloads end in bind, which finds every child once and only then
 * builds the holder through the private constructor. A layout that lacks any expected id therefore
 * fails when bind runs, not when the view is first used. The fields are final, so an instance
 * stays tied to the tree it was built from, and getRoot hands that tree to whatever container
 * displays it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.VerticalProgressBar;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LatexDeviceDetailsCellBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reachable only through getRoot, which returns it
   * as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view below is set once in the constructor and never changes. Its name mirrors its
   * id, for example headerView for R.id.header_view.
   */
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final CircleImageView imagePrinterOperator;

  @NonNull
  public final HPTextView impressionDenominatorTextView;

  @NonNull
  public final HPTextView impressionNominatorTextView;

  @NonNull
  public final HPTextView operatorInitials;

  @NonNull
  public final ImageView pressImageView;

  @NonNull
  public final HPTextView pressNameTextView;

  @NonNull
  public final LinearLayout pressOperatorLayout;

  @NonNull
  public final HPTextView pressOperatorNameTextView;

  @NonNull
  public final ImageView pressStateImage;

  @NonNull
  public final HPTextView pressStateTextView;

  @NonNull
  public final HPTextView printVolumeUnitTextView;

  @NonNull
  public final VerticalProgressBar stateColorProgressBar;

  @NonNull
  public final HPTextView todayTextView;

  @NonNull
  public final HPTextView updatedTimeTextView;

  /**
   * Private, so instances come only from bind, which has already found every view. The constructor
   * stores them and does no checks of its own.
   */
  private LatexDeviceDetailsCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerView, @NonNull CircleImageView imagePrinterOperator,
      @NonNull HPTextView impressionDenominatorTextView,
      @NonNull HPTextView impressionNominatorTextView, @NonNull HPTextView operatorInitials,
      @NonNull ImageView pressImageView, @NonNull HPTextView pressNameTextView,
      @NonNull LinearLayout pressOperatorLayout, @NonNull HPTextView pressOperatorNameTextView,
      @NonNull ImageView pressStateImage, @NonNull HPTextView pressStateTextView,
      @NonNull HPTextView printVolumeUnitTextView,
      @NonNull VerticalProgressBar stateColorProgressBar, @NonNull HPTextView todayTextView,
      @NonNull HPTextView updatedTimeTextView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.imagePrinterOperator = imagePrinterOperator;
    this.impressionDenominatorTextView = impressionDenominatorTextView;
    this.impressionNominatorTextView = impressionNominatorTextView;
    this.operatorInitials = operatorInitials;
    this.pressImageView = pressImageView;
    this.pressNameTextView = pressNameTextView;
    this.pressOperatorLayout = pressOperatorLayout;
    this.pressOperatorNameTextView = pressOperatorNameTextView;
    this.pressStateImage = pressStateImage;
    this.pressStateTextView = pressStateTextView;
    this.printVolumeUnitTextView = printVolumeUnitTextView;
    this.stateColorProgressBar = stateColorProgressBar;
    this.todayTextView = todayTextView;
    this.updatedTimeTextView = updatedTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root. The root's own layout
   * attributes are therefore dropped, and the view is left detached.
   */
  @NonNull
  public static LatexDeviceDetailsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView would otherwise
   * throw NullPointerException. A parent passed with false is still used for layout params but is
   * not attached.
   */
  @NonNull
  public static LatexDeviceDetailsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent instead
    // of the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.latex_device_details_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id in field order and stops at the first one not found. For
   * example, if both header_view and today_text_view are absent, the exception names only
   * header_view. rootView must itself be a LinearLayout, or the cast in the return throws
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static LatexDeviceDetailsCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image_printer_operator;
      CircleImageView imagePrinterOperator = ViewBindings.findChildViewById(rootView, id);
      if (imagePrinterOperator == null) {
        break missingId;
      }

      id = R.id.impression_denominator_text_view;
      HPTextView impressionDenominatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionDenominatorTextView == null) {
        break missingId;
      }

      id = R.id.impression_nominator_text_view;
      HPTextView impressionNominatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionNominatorTextView == null) {
        break missingId;
      }

      id = R.id.operator_initials;
      HPTextView operatorInitials = ViewBindings.findChildViewById(rootView, id);
      if (operatorInitials == null) {
        break missingId;
      }

      id = R.id.press_image_view;
      ImageView pressImageView = ViewBindings.findChildViewById(rootView, id);
      if (pressImageView == null) {
        break missingId;
      }

      id = R.id.press_name_text_view;
      HPTextView pressNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressNameTextView == null) {
        break missingId;
      }

      id = R.id.press_operator_layout;
      LinearLayout pressOperatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressOperatorLayout == null) {
        break missingId;
      }

      id = R.id.press_operator_name_text_view;
      HPTextView pressOperatorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressOperatorNameTextView == null) {
        break missingId;
      }

      id = R.id.press_state_image;
      ImageView pressStateImage = ViewBindings.findChildViewById(rootView, id);
      if (pressStateImage == null) {
        break missingId;
      }

      id = R.id.press_state_text_view;
      HPTextView pressStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressStateTextView == null) {
        break missingId;
      }

      id = R.id.print_volume_unit_text_view;
      HPTextView printVolumeUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (printVolumeUnitTextView == null) {
        break missingId;
      }

      id = R.id.state_color_progress_bar;
      VerticalProgressBar stateColorProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stateColorProgressBar == null) {
        break missingId;
      }

      id = R.id.today_text_view;
      HPTextView todayTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayTextView == null) {
        break missingId;
      }

      id = R.id.updated_time_text_view;
      HPTextView updatedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatedTimeTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views, which is what lets every field be
      // marked @NonNull.
      return new LatexDeviceDetailsCellBinding((LinearLayout) rootView, headerView,
          imagePrinterOperator, impressionDenominatorTextView, impressionNominatorTextView,
          operatorInitials, pressImageView, pressNameTextView, pressOperatorLayout,
          pressOperatorNameTextView, pressStateImage, pressStateTextView, printVolumeUnitTextView,
          stateColorProgressBar, todayTextView, updatedTimeTextView);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a mismatched layout stops the caller at bind time instead of
    // yielding a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root ConstraintLayout and fourteen child views of the
 * latex_device_details_cell_v2 layout. Both inflate overloads end in bind, which finds every child
 * by id, throws on the first one missing, and only then builds the holder through the private
 * constructor. Every field is final and filled once, so a binding stays tied to the tree it was
 * built from. Callers show that tree via getRoot and update its parts through the public fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LatexDeviceDetailsCellV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it typed as ConstraintLayout, so callers can use
   * its layout API without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view is set once in the constructor. Its name mirrors its id, for example
   * impressionsLayout for R.id.impressions_layout.
   */
  @NonNull
  public final CircleImageView imagePrinterOperator;

  @NonNull
  public final HPTextView impressionDenominatorTextView;

  @NonNull
  public final HPTextView impressionNominatorTextView;

  @NonNull
  public final LinearLayout impressionsLayout;

  @NonNull
  public final HPTextView operatorInitials;

  @NonNull
  public final ImageView pressImageView;

  @NonNull
  public final HPTextView pressNameTextView;

  @NonNull
  public final ImageView pressStateImage;

  @NonNull
  public final HPTextView pressStateTextView;

  @NonNull
  public final HPTextView printVolumeUnitTextView;

  /**
   * spinningStateColor and staticStateColor are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View spinningStateColor;

  @NonNull
  public final View staticStateColor;

  @NonNull
  public final HPTextView todayTextView;

  @NonNull
  public final HPTextView updatedTimeTextView;

  /**
   * Private, so instances come only from bind once every view has been found. It only stores the
   * arguments.
   */
  private LatexDeviceDetailsCellV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imagePrinterOperator,
      @NonNull HPTextView impressionDenominatorTextView,
      @NonNull HPTextView impressionNominatorTextView, @NonNull LinearLayout impressionsLayout,
      @NonNull HPTextView operatorInitials, @NonNull ImageView pressImageView,
      @NonNull HPTextView pressNameTextView, @NonNull ImageView pressStateImage,
      @NonNull HPTextView pressStateTextView, @NonNull HPTextView printVolumeUnitTextView,
      @NonNull View spinningStateColor, @NonNull View staticStateColor,
      @NonNull HPTextView todayTextView, @NonNull HPTextView updatedTimeTextView) {
    this.rootView = rootView;
    this.imagePrinterOperator = imagePrinterOperator;
    this.impressionDenominatorTextView = impressionDenominatorTextView;
    this.impressionNominatorTextView = impressionNominatorTextView;
    this.impressionsLayout = impressionsLayout;
    this.operatorInitials = operatorInitials;
    this.pressImageView = pressImageView;
    this.pressNameTextView = pressNameTextView;
    this.pressStateImage = pressStateImage;
    this.pressStateTextView = pressStateTextView;
    this.printVolumeUnitTextView = printVolumeUnitTextView;
    this.spinningStateColor = spinningStateColor;
    this.staticStateColor = staticStateColor;
    this.todayTextView = todayTextView;
    this.updatedTimeTextView = updatedTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container. Its own layout attributes
   * are therefore not applied, and it is left detached.
   */
  @NonNull
  public static LatexDeviceDetailsCellV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView would otherwise throw
   * NullPointerException.
   */
  @NonNull
  public static LatexDeviceDetailsCellV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because the inflater would otherwise
    // return the parent rather than the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.latex_device_details_cell_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing id ends the search. For example, if both
   * impressions_layout and static_state_color are absent, only impressions_layout is reported. A
   * root that is not a ConstraintLayout passes every lookup and then fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static LatexDeviceDetailsCellV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.impressions_layout;
      LinearLayout impressionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (impressionsLayout == null) {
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

      id = R.id.spinning_state_color;
      View spinningStateColor = ViewBindings.findChildViewById(rootView, id);
      if (spinningStateColor == null) {
        break missingId;
      }

      id = R.id.static_state_color;
      View staticStateColor = ViewBindings.findChildViewById(rootView, id);
      if (staticStateColor == null) {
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

      // Reached only when all fourteen lookups found a view, so no field of the new binding is
      // null.
      return new LatexDeviceDetailsCellV2Binding((ConstraintLayout) rootView, imagePrinterOperator,
          impressionDenominatorTextView, impressionNominatorTextView, impressionsLayout,
          operatorInitials, pressImageView, pressNameTextView, pressStateImage, pressStateTextView,
          printVolumeUnitTextView, spinningStateColor, staticStateColor, todayTextView,
          updatedTimeTextView);
    }
    // id keeps the value from the failed lookup. getResourceName renders it as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks one of these ids stops the caller here rather than leaving
    // null fields to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

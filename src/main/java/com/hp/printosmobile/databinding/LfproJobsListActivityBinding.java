/*
 * Binds the lfpro_jobs_list_activity layout, whose root is a LinearLayout, to typed final fields.
 * Two of those fields are nested bindings for included layouts rather than plain views. inflate
 * builds the view tree and passes its root to bind. bind resolves every required child in a fixed
 * order, builds the nested bindings as it goes, and throws a NullPointerException naming the first
 * ID it cannot find. getRoot returns the same LinearLayout that llContent holds.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LfproJobsListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view at device_cell. Its inner views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final LatexDeviceDetailsCellBinding deviceCell;

  /**
   * Nested binding for device_cell_v2. Both included cells are required, so bind fails if either
   * one is absent.
   */
  @NonNull
  public final LatexDeviceDetailsCellV2Binding deviceCellV2;

  @NonNull
  public final LinearLayout iconsLayout;

  /**
   * Same object as rootView. bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView timePeriodPicker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  @NonNull
  public final View toolbarUnderline;

  @NonNull
  public final ImageView tooltipButton;

  private LfproJobsListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LatexDeviceDetailsCellBinding deviceCell,
      @NonNull LatexDeviceDetailsCellV2Binding deviceCellV2, @NonNull LinearLayout iconsLayout,
      @NonNull LinearLayout llContent, @NonNull FrameLayout loadingIndicator,
      @NonNull ImageView shareButton, @NonNull ImageView timePeriodPicker,
      @NonNull Toolbar toolbar, @NonNull HPTextView toolbarDisplayTitle,
      @NonNull View toolbarUnderline, @NonNull ImageView tooltipButton) {
    this.rootView = rootView;
    this.deviceCell = deviceCell;
    this.deviceCellV2 = deviceCellV2;
    this.iconsLayout = iconsLayout;
    this.llContent = llContent;
    this.loadingIndicator = loadingIndicator;
    this.shareButton = shareButton;
    this.timePeriodPicker = timePeriodPicker;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
    this.tooltipButton = tooltipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproJobsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproJobsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind gets the layout's own root; the parent, if
    // any, only supplies layout params here.
    View root = inflater.inflate(R.layout.lfpro_jobs_list_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproJobsListActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break jumps past the return to the error code, with id naming the lookup that failed.
    missingId: {
      id = R.id.device_cell;
      View deviceCell = ViewBindings.findChildViewById(rootView, id);
      if (deviceCell == null) {
        break missingId;
      }
      // The nested binding is built from the found view before the next lookup runs, so the outer
      // binding receives a finished inner binding.
      LatexDeviceDetailsCellBinding binding_deviceCell = LatexDeviceDetailsCellBinding.bind(deviceCell);

      id = R.id.device_cell_v2;
      View deviceCellV2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceCellV2 == null) {
        break missingId;
      }
      LatexDeviceDetailsCellV2Binding binding_deviceCellV2 = LatexDeviceDetailsCellV2Binding.bind(deviceCellV2);

      id = R.id.icons_layout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      // The root itself is llContent. ViewBindings.findChildViewById searches only the root's
      // descendants, so the root is taken by cast and id is left unchanged.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.time_period_picker;
      ImageView timePeriodPicker = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodPicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      id = R.id.tooltip_button;
      ImageView tooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipButton == null) {
        break missingId;
      }

      // rootView and llContent are passed as the same object.
      return new LfproJobsListActivityBinding((LinearLayout) rootView, binding_deviceCell,
          binding_deviceCellV2, iconsLayout, llContent, loadingIndicator, shareButton,
          timePeriodPicker, toolbar, toolbarDisplayTitle, toolbarUnderline, tooltipButton);
    }
    // getResourceName gives package:type/entry, so a missing toolbar yields a message ending in
    // "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_lfpro_jobs_settings layout. Two action text views, two LinearLayouts, a
 * checkbox, a ScrollView, an ImageView separator and a RadioGroup are found by ID, and the
 * FrameLayout root doubles as touchOutside. Both inflate overloads pass the detached root to bind,
 * which checks the children one by one and throws a NullPointerException naming the first absent
 * ID, so callers get either a complete binding or an exception. Its fields match
 * DialogJobsTimeSelectionBinding's, with printerRoutinesCheckbox and separatorView added.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * The constructor is private; every view field is final and non-null once bind returns.
 */
public final class DialogLfproJobsSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView cancelButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HPTextView okButton;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final CheckBox printerRoutinesCheckbox;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ImageView separatorView;

  @NonNull
  public final RadioGroup timePeriodGroup;

  @NonNull
  public final FrameLayout touchOutside;

  private DialogLfproJobsSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView cancelButton, @NonNull LinearLayout contentLayout,
      @NonNull HPTextView okButton, @NonNull LinearLayout parentContainer,
      @NonNull CheckBox printerRoutinesCheckbox, @NonNull ScrollView scrollContainer,
      @NonNull ImageView separatorView, @NonNull RadioGroup timePeriodGroup,
      @NonNull FrameLayout touchOutside) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.okButton = okButton;
    this.parentContainer = parentContainer;
    this.printerRoutinesCheckbox = printerRoutinesCheckbox;
    this.scrollContainer = scrollContainer;
    this.separatorView = separatorView;
    this.timePeriodGroup = timePeriodGroup;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLfproJobsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent makes LayoutInflater ignore the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLfproJobsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lfpro_jobs_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLfproJobsSettingsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource ID.
    int id;
    // Eight children are looked up in order. For example, if printer_routines_checkbox is missing,
    // the four earlier lookups succeed and the fifth returns null. The exception then names
    // printer_routines_checkbox, and scroll_container and the later views are never searched.
    missingId: {
      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ok_button;
      HPTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.printer_routines_checkbox;
      CheckBox printerRoutinesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (printerRoutinesCheckbox == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.separator_view;
      ImageView separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.time_period_group;
      RadioGroup timePeriodGroup = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodGroup == null) {
        break missingId;
      }

      // Taken from the root with no lookup; the cast throws ClassCastException if the layout root
      // is not a FrameLayout.
      FrameLayout touchOutside = (FrameLayout) rootView;

      // Argument order must match the constructor's parameter list. Several arguments share a type
      // (two HPTextViews, two LinearLayouts, two FrameLayouts), so swapping them would still
      // compile.
      return new DialogLfproJobsSettingsBinding((FrameLayout) rootView, cancelButton, contentLayout,
          okButton, parentContainer, printerRoutinesCheckbox, scrollContainer, separatorView,
          timePeriodGroup, touchOutside);
    }
    // Resolves the failing ID to its package:id/entry name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

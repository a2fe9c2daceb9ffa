/*
 * Binds the views of the dialog_jobs_time_selection layout to typed fields. Either inflate
 * overload leads into bind, which looks up each required child by ID in a fixed order and throws
 * on the first one it cannot find. getRoot returns the FrameLayout root for use as a dialog's
 * content. The touchOutside field and the root are the same FrameLayout object, so a listener set
 * on one is set on the other.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * The constructor is private, so instances come only from bind or the inflate overloads that call
 * it; every field is final and set once.
 */
public final class DialogJobsTimeSelectionBinding implements ViewBinding {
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
  public final ScrollView scrollContainer;

  @NonNull
  public final RadioGroup timePeriodGroup;

  @NonNull
  public final FrameLayout touchOutside;

  private DialogJobsTimeSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView cancelButton, @NonNull LinearLayout contentLayout,
      @NonNull HPTextView okButton, @NonNull LinearLayout parentContainer,
      @NonNull ScrollView scrollContainer, @NonNull RadioGroup timePeriodGroup,
      @NonNull FrameLayout touchOutside) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.okButton = okButton;
    this.parentContainer = parentContainer;
    this.scrollContainer = scrollContainer;
    this.timePeriodGroup = timePeriodGroup;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobsTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater ignores the layout_* attributes on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobsTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always starts detached, and the root is added by hand below; a non-null parent
    // still lets LayoutInflater build the root's LayoutParams. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_jobs_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobsTimeSelectionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource ID.
    int id;
    // Because id is set before each lookup, it still holds the failing ID after a break. For
    // example, if ok_button is absent, cancel_button and content_layout were found and id equals
    // R.id.ok_button.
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

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.time_period_group;
      RadioGroup timePeriodGroup = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodGroup == null) {
        break missingId;
      }

      // touchOutside is the root itself, not a child, so no lookup or null check applies; the cast
      // throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout touchOutside = (FrameLayout) rootView;

      return new DialogJobsTimeSelectionBinding((FrameLayout) rootView, cancelButton, contentLayout,
          okButton, parentContainer, scrollContainer, timePeriodGroup, touchOutside);
    }
    // Turns the numeric ID into its package:type/entry name, so the message names the view, for
    // example ending in id/time_period_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the clicks report breakdown dialog layout: its FrameLayout root plus seven child views,
 * among them a got-it text view and a plain separator View. Both inflate methods end in bind,
 * which looks the children up by ID and stops with an exception at the first one missing. The root
 * also fills the touchOutside field, so that field and getRoot() are the same object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialoClicksReportBreakdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView breakdownTextView;

  @NonNull
  public final HPTextView dialogTitleTextView;

  @NonNull
  public final HPTextView expectedTextView;

  @NonNull
  public final HPTextView gotItButton;

  @NonNull
  public final HPTextView impressionsTextView;

  @NonNull
  public final View separator;

  @NonNull
  public final HPTextView summaryTextView;

  /**
   * Not a child: bind fills this with the root itself, so a listener set on it is set on the
   * dialog's root view.
   */
  @NonNull
  public final FrameLayout touchOutside;

  private DialoClicksReportBreakdownBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView breakdownTextView, @NonNull HPTextView dialogTitleTextView,
      @NonNull HPTextView expectedTextView, @NonNull HPTextView gotItButton,
      @NonNull HPTextView impressionsTextView, @NonNull View separator,
      @NonNull HPTextView summaryTextView, @NonNull FrameLayout touchOutside) {
    this.rootView = rootView;
    this.breakdownTextView = breakdownTextView;
    this.dialogTitleTextView = dialogTitleTextView;
    this.expectedTextView = expectedTextView;
    this.gotItButton = gotItButton;
    this.impressionsTextView = impressionsTextView;
    this.separator = separator;
    this.summaryTextView = summaryTextView;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoClicksReportBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoClicksReportBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned View is the layout's root, which bind
    // needs; parent only lends layout params here, and a true attachToParent adds the root
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialo_clicks_report_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; a different root type fails with ClassCastException at the
   * touchOutside cast, after the seven child lookups have passed.
   */
  @NonNull
  public static DialoClicksReportBreakdownBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id naming the first absent view
      // in this order.
      id = R.id.breakdown_text_view;
      HPTextView breakdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (breakdownTextView == null) {
        break missingId;
      }

      id = R.id.dialog_title_text_view;
      HPTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.expected_text_view;
      HPTextView expectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (expectedTextView == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      HPTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.impressions_text_view;
      HPTextView impressionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionsTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.summary_text_view;
      HPTextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it adds no missing-view check and
      // leaves id untouched.
      FrameLayout touchOutside = (FrameLayout) rootView;

      return new DialoClicksReportBreakdownBinding((FrameLayout) rootView, breakdownTextView,
          dialogTitleTextView, expectedTextView, gotItButton, impressionsTextView, separator,
          summaryTextView, touchOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

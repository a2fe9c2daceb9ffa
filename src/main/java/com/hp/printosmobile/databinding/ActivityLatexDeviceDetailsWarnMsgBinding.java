/*
 * Binds the warning-message card layout. inflate creates the view tree from
 * activity_latex_device_details_warn_msg, and bind finds the separator, warning bar, icon, title
 * and message under it by id. The top view is the card itself, so bind checks no id for it and
 * reuses the root as printerInfoLayout. Any absent id stops binding with a NullPointerException
 * that names it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityLatexDeviceDetailsWarnMsgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View headerBodySeparator;

  /**
   * Always the same CardView as the root, because bind assigns it straight from rootView.
   */
  @NonNull
  public final CardView printerInfoLayout;

  @NonNull
  public final View warnBar;

  @NonNull
  public final HPTextView warnMsg;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final HPTextView warningTitle;

  private ActivityLatexDeviceDetailsWarnMsgBinding(@NonNull CardView rootView,
      @NonNull View headerBodySeparator, @NonNull CardView printerInfoLayout,
      @NonNull View warnBar, @NonNull HPTextView warnMsg, @NonNull ImageView warningIcon,
      @NonNull HPTextView warningTitle) {
    this.rootView = rootView;
    this.headerBodySeparator = headerBodySeparator;
    this.printerInfoLayout = printerInfoLayout;
    this.warnBar = warnBar;
    this.warnMsg = warnMsg;
    this.warningIcon = warningIcon;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatexDeviceDetailsWarnMsgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsWarnMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so bind receives
    // the card rather than the parent.
    View root = inflater.inflate(R.layout.activity_latex_device_details_warn_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsWarnMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_body_separator;
      View headerBodySeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerBodySeparator == null) {
        break missingId;
      }

      // No lookup for this field: the root is cast to CardView. bind therefore needs a CardView
      // root and throws ClassCastException otherwise, before warn_bar is checked.
      CardView printerInfoLayout = (CardView) rootView;

      id = R.id.warn_bar;
      View warnBar = ViewBindings.findChildViewById(rootView, id);
      if (warnBar == null) {
        break missingId;
      }

      id = R.id.warn_msg;
      HPTextView warnMsg = ViewBindings.findChildViewById(rootView, id);
      if (warnMsg == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_title;
      HPTextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // Both root arguments are the same object cast twice, so getRoot and printerInfoLayout
      // return the same card.
      return new ActivityLatexDeviceDetailsWarnMsgBinding((CardView) rootView, headerBodySeparator,
          printerInfoLayout, warnBar, warnMsg, warningIcon, warningTitle);
    }
    // id still holds the lookup that failed; for example, R.id.warning_icon when the icon is
    // absent, which puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_jobs_tooltip layout: two text views found by
 * ID, plus the FrameLayout root, which is also exposed as touchOutside. inflate creates the layout
 * detached, adds it to parent if asked, and hands it to bind, which throws a NullPointerException
 * naming the first missing child.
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

public final class DialogJobsTooltipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView okButton;

  @NonNull
  public final HPTextView tooltipText;

  @NonNull
  public final FrameLayout touchOutside;

  private DialogJobsTooltipBinding(@NonNull FrameLayout rootView, @NonNull HPTextView okButton,
      @NonNull HPTextView tooltipText, @NonNull FrameLayout touchOutside) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.tooltipText = tooltipText;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobsTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobsTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the add happens explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_jobs_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobsTooltipBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource ID.
    int id;
    // Lookups run ok_button, then tooltip_text; if both are missing, only ok_button is reported,
    // because the first break ends the block.
    missingId: {
      id = R.id.ok_button;
      HPTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      HPTextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // Same object as the root; the cast requires a FrameLayout at the top of the layout.
      FrameLayout touchOutside = (FrameLayout) rootView;

      return new DialogJobsTooltipBinding((FrameLayout) rootView, okButton, tooltipText,
          touchOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

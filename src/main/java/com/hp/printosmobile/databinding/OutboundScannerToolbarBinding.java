/*
 * Binds the outbound_scanner_toolbar layout: an AppBarLayout root whose subtree holds a Toolbar,
 * title and subtitle text views, approve and warning icons, a ProgressBar, an icons LinearLayout
 * and an underline view. inflate creates the layout and passes its root to bind. bind looks up the
 * eight children by id in order and constructs the binding only after all are found. The fields
 * are final and set once in the private constructor, so each instance stays tied to the one view
 * tree it bound.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class OutboundScannerToolbarBinding implements ViewBinding {
  /**
   * The AppBarLayout at the top of the layout, returned by getRoot; the Toolbar is one of its
   * descendants, not the root.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final ImageView ivApproveButton;

  @NonNull
  public final ImageView ivWarningButton;

  @NonNull
  public final ProgressBar loadingButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplaySubtitle;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toolbarUnderline;

  private OutboundScannerToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull LinearLayout iconsLayout, @NonNull ImageView ivApproveButton,
      @NonNull ImageView ivWarningButton, @NonNull ProgressBar loadingButton,
      @NonNull Toolbar toolbar, @NonNull HPTextView toolbarDisplaySubtitle,
      @NonNull HPTextView toolbarDisplayTitle, @NonNull View toolbarUnderline) {
    this.rootView = rootView;
    this.iconsLayout = iconsLayout;
    this.ivApproveButton = ivApproveButton;
    this.ivWarningButton = ivWarningButton;
    this.loadingButton = loadingButton;
    this.toolbar = toolbar;
    this.toolbarDisplaySubtitle = toolbarDisplaySubtitle;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutboundScannerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutboundScannerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; the parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.outbound_scanner_toolbar, parent, false);
    // Adding by hand means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be an AppBarLayout; the cast happens only in the final constructor call, after
   * all eight lookups succeed.
   */
  @NonNull
  public static OutboundScannerToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id at the lookup that failed, which is what the code after the block
    // reports.
    missingId: {
      id = R.id.icons_layout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.iv_approve_button;
      ImageView ivApproveButton = ViewBindings.findChildViewById(rootView, id);
      if (ivApproveButton == null) {
        break missingId;
      }

      id = R.id.iv_warning_button;
      ImageView ivWarningButton = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningButton == null) {
        break missingId;
      }

      id = R.id.loading_button;
      ProgressBar loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      // Found by id like every other child; the root stays the AppBarLayout, so getRoot never
      // returns this Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_subtitle;
      HPTextView toolbarDisplaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplaySubtitle == null) {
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

      return new OutboundScannerToolbarBinding((AppBarLayout) rootView, iconsLayout,
          ivApproveButton, ivWarningButton, loadingButton, toolbar, toolbarDisplaySubtitle,
          toolbarDisplayTitle, toolbarUnderline);
    }
    // Example: with icons_layout present and iv_approve_button absent, the checks stop at the
    // second lookup and the message names id/iv_approve_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

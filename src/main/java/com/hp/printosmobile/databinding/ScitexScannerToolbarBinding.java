/*
 * Wraps the scanner toolbar layout, rooted in an AppBarLayout, with typed references to its icon
 * row, approve button, toolbar, title and underline. Both inflate overloads end in bind, which can
 * also take an already inflated root. bind builds the holder only when all five children are
 * found; otherwise it throws, naming the first absent ID.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ScitexScannerToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final ImageView ivApproveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  @NonNull
  public final View toolbarUnderline;

  private ScitexScannerToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull LinearLayout iconsLayout, @NonNull ImageView ivApproveButton,
      @NonNull Toolbar toolbar, @NonNull HPTextView toolbarDisplayTitle,
      @NonNull View toolbarUnderline) {
    this.rootView = rootView;
    this.iconsLayout = iconsLayout;
    this.ivApproveButton = ivApproveButton;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScitexScannerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScitexScannerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the new root rather than the parent. The
    // parent only supplies matching layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.scitex_scanner_toolbar, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so asking for
    // attachment requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexScannerToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view. For example,
    // if the icon row and approve button exist but the toolbar does not, id ends as R.id.toolbar
    // and the later lookups are skipped.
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

      // The cast throws ClassCastException if the layout root is not an AppBarLayout, even though
      // all five children were found.
      return new ScitexScannerToolbarBinding((AppBarLayout) rootView, iconsLayout, ivApproveButton,
          toolbar, toolbarDisplayTitle, toolbarUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the linear_compose_panel layout: a RelativeLayout root holding a
 * ComposeView and a ProgressBar. inflate creates the tree and bind finds both children by ID
 * before the private constructor stores them. A missing child stops binding with an exception that
 * names it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class LinearComposePanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Hosts Jetpack Compose content inside this View hierarchy; this class only finds it and never
   * sets its content.
   */
  @NonNull
  public final ComposeView composePanel;

  @NonNull
  public final ProgressBar loadingView;

  private LinearComposePanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView composePanel, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.composePanel = composePanel;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearComposePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearComposePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for LayoutParams here; it is attached below only when attachToParent is
    // true, and then must not be null.
    View root = inflater.inflate(R.layout.linear_compose_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearComposePanelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.compose_panel;
      ComposeView composePanel = ViewBindings.findChildViewById(rootView, id);
      if (composePanel == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a missing child is reported before a
      // wrong root type would be.
      return new LinearComposePanelBinding((RelativeLayout) rootView, composePanel, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

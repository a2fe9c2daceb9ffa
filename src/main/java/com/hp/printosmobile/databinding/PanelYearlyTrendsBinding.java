/*
 * Inflates or wraps the yearly-trends panel layout and exposes its icon and text as typed fields
 * under a ConstraintLayout root. Both inflate overloads go through bind, which throws a
 * NullPointerException naming the first child it cannot find, so a returned binding has every
 * field set.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PanelYearlyTrendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIvcon;

  @NonNull
  public final HPTextView panelText;

  private PanelYearlyTrendsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIvcon,
      @NonNull HPTextView panelText) {
    this.rootView = rootView;
    this.ivIvcon = ivIvcon;
    this.panelText = panelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelYearlyTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelYearlyTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below does the attaching, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.panel_yearly_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelYearlyTrendsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ivcon;
      ImageView ivIvcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIvcon == null) {
        break missingId;
      }

      id = R.id.panel_text;
      HPTextView panelText = ViewBindings.findChildViewById(rootView, id);
      if (panelText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here after both lookups succeed.
      return new PanelYearlyTrendsBinding((ConstraintLayout) rootView, ivIvcon, panelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

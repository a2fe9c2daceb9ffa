/*
 * Gives typed access to supplies_panel, whose LinearLayout root also serves as the panel's content
 * container. bind finds the icon and the title by ID and takes llContent to be the root itself.
 * The binding is built only if both lookups succeed.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SuppliesPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llContent and getRoot return the same LinearLayout.
   */
  @NonNull
  public final ImageView ivPanelIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HPTextView panelTitle;

  private SuppliesPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPanelIcon,
      @NonNull LinearLayout llContent, @NonNull HPTextView panelTitle) {
    this.rootView = rootView;
    this.ivPanelIcon = ivPanelIcon;
    this.llContent = llContent;
    this.panelTitle = panelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuppliesPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the panel is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuppliesPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.supplies_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuppliesPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If the icon is missing, the message names iv_panel_icon even when the title is also
      // absent.
      id = R.id.iv_panel_icon;
      ImageView ivPanelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelIcon == null) {
        break missingId;
      }

      // llContent needs no lookup because it is the root view; a non-LinearLayout root throws
      // ClassCastException here, before the title is checked.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.panel_title;
      HPTextView panelTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as llContent.
      return new SuppliesPanelBinding((LinearLayout) rootView, ivPanelIcon, llContent, panelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

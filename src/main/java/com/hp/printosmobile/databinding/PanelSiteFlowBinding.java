/*
 * Binds panel_site_flow to typed fields for an ImageView and an HPTextView. Its LinearLayout root
 * also serves as panelContainer. inflate creates the tree and may attach it to a parent, then
 * calls bind. bind finds the icon, takes the root itself as the container, finds the text view and
 * builds the binding.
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

public final class PanelSiteFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The same LinearLayout as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout panelContainer;

  @NonNull
  public final HPTextView siteFlowTextView;

  private PanelSiteFlowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout panelContainer, @NonNull HPTextView siteFlowTextView) {
    this.rootView = rootView;
    this.icon = icon;
    this.panelContainer = panelContainer;
    this.siteFlowTextView = siteFlowTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSiteFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSiteFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind run on the new tree whether or not it is then added to
    // parent.
    View root = inflater.inflate(R.layout.panel_site_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSiteFlowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a missing icon is reported first, while otherwise a
      // root that is not a LinearLayout throws ClassCastException before site_flow_text_view is
      // checked.
      LinearLayout panelContainer = (LinearLayout) rootView;

      id = R.id.site_flow_text_view;
      HPTextView siteFlowTextView = ViewBindings.findChildViewById(rootView, id);
      if (siteFlowTextView == null) {
        break missingId;
      }

      // rootView and panelContainer receive the same root view.
      return new PanelSiteFlowBinding((LinearLayout) rootView, icon, panelContainer,
          siteFlowTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
